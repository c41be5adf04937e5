// Backend stand-in (tests only) for DevReportApi (ApiService.getBabyDevReportApi() on /v2/ and
// getBabyCertificateApi() on /certificate/): a baby's development reports, the list of all of them,
// the parent's rating of one, and the baby certificates. Reports are the "devReports" rows (one a
// report: babyId, month, image, reportStatus, rating, report), certificates the "certificates" rows
// of the user's babies (category, title, pdfUrl) grouped under the "certificateCategories" rows.
// The babies are the user's "babies" rows (as onboarding stores them). The full report is for the
// paid programs; a free user asks with programType=INTRO_PROGRAM, as the app does.
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Each route scopes its rows to the signed-in user's babies through babiesOf, so another user's
 * baby or report gives 404. The report route picks the babyId baby or else the first baby, then
 * the reportId report or else the latest by month; with no reports it still succeeds, with PENDING
 * and null fields. Ratings outside 1..5 give 400, and certificates are grouped only under
 * categories that hold any.
 */
internal object DevReportEndpoints : Endpoints {

    private val both = listOf(Base.V2, Base.CERTIFICATE)

    override fun register(routes: Routes) {
        routes.on("GET", both, "users/milestones/report") { call ->
            val user = call.user
            if (user.programType == "INTRO_PROGRAM" && call.query("programType") != "INTRO_PROGRAM")
                fail(403, "Development reports are part of the premium program")
            val babies = babiesOf(call.store, user)
            val baby = call.query("babyId")?.let { id -> babies.firstOrNull { it.str("id") == id } ?: fail(404, "Baby not found") }
                ?: babies.firstOrNull() ?: fail(400, "Please add your baby's details first")
            val reports = reportsOf(call.store, baby)
            val latest = reports.lastOrNull()
            // reportId names a report by its id; the app also sends a month there (devReport's Int).
            val report = call.query("reportId")?.let { key ->
                reports.firstOrNull { it.str("id") == key } ?: reports.firstOrNull { it.str("month") == key }
                    ?: fail(404, "Report not found")
            } ?: latest
            success(
                obj(
                    "babies" to arr(babies.map { babyJson(it) }),
                    "babyId" to baby.str("id"),
                    "rating" to report?.long("rating"),
                    "reportId" to (report?.str("id") ?: ""),
                    "reportMonth" to (report?.str("month") ?: ""),
                    "reportStatus" to (report?.str("reportStatus") ?: "PENDING"),
                    "report" to report?.get("report"),
                    "lastReportDetails" to obj("month" to (latest?.long("month") ?: 0L), "reportId" to latest?.str("id")),
                ),
                if (report == null) "No report yet" else "Development report fetched"
            )
        }

        routes.on("GET", both, "users/milestones/all-reports") { call ->
            val baby = babiesOf(call.store, call.user).firstOrNull { it.str("id") == call.query("babyId") }
                ?: fail(404, "Baby not found")
            success(
                obj("allReports" to arr(reportsOf(call.store, baby).map { it.pick("id", "image", "month") })),
                "Reports fetched"
            )
        }

        routes.on("PATCH", both, "users/milestones/report/{devReport}") { call ->
            val babyIds = babiesOf(call.store, call.user).map { it.str("id") }
            val report = call.store.table("devReports")
                .firstOrNull { it.str("id") == call.param("devReport") && it.str("babyId") in babyIds }
                ?: fail(404, "Report not found")
            val rating = call.body.long("rating") ?: fail(400, "rating is required")
            if (rating !in 1..5) fail(400, "rating must be between 1 and 5")
            report.set("rating", rating)
            success(obj("id" to report.str("id"), "rating" to rating), "Thank you for rating the report")
        }

        routes.on("GET", both, "users/certificates") { call ->
            val babyIds = babiesOf(call.store, call.user).map { it.str("id") }
            val certificates = call.store.table("certificates").filter { it.str("babyId") in babyIds }
            val categories = call.store.table("certificateCategories")
            val grouped = JsonObject()
            categories.forEach { category ->
                val own = certificates.filter { it.str("category") == category.str("category") }
                if (own.isNotEmpty()) grouped.add(category.str("category"), arr(own.map { it.pick("id", "pdfUrl", "title") }))
            }
            success(
                obj(
                    "categories" to arr(categories.filter { grouped.has(it.str("category")) }.map { it.pick("category", "image", "title") }),
                    "categorizedCertificates" to grouped,
                ),
                "Certificates fetched"
            )
        }
    }

    /** The user's babies, in the order they were added. */
    fun babiesOf(store: Store, user: JsonObject): List<JsonObject> =
        store.table("babies").filter { it.str("userId") == user.str("id") }

    /** A baby's age in whole months: the row's ageInMonths, else counted from its dob (yyyy-MM-dd). */
    fun ageInMonths(baby: JsonObject): Long =
        baby.long("ageInMonths")
            ?: baby.str("dob")?.let { runCatching { ChronoUnit.MONTHS.between(LocalDate.parse(it), LocalDate.now()) }.getOrNull() }
            ?: 0L

    private fun babyJson(baby: JsonObject) = obj(
        "ageInMonths" to ageInMonths(baby), "gender" to (baby.str("gender") ?: ""),
        "id" to baby.str("id"), "name" to baby.str("name"),
    )

    private fun reportsOf(store: Store, baby: JsonObject): List<JsonObject> =
        store.table("devReports").filter { it.str("babyId") == baby.str("id") }.sortedBy { it.long("month") }
}
