// Backend stand-in (tests only) for SuperDayPlanProgramApi (ApiService.superDayPlanScreen(), base
// /v1/): the Super Daily program's day plan and marking a day's activity done. Only a user whom a
// test marked paid for SUPER_DAILY_PROGRAM (BackendStandIn.markPaid) is served; everyone else gets
// 403. The plan's activities are the "superDailyPlans" rows (one per activity, with its "day"),
// the testimonials shown under it the "superDailyTestimonials" rows; the day a user started the
// program is kept in "superDailyEnrolments", the activities a user marked done in "superDailyMarks".
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate

/** The signed-in user, when paid for the Super Daily program; else a 403 reply. */
internal val Call.superDailyUser: JsonObject
    get() = user.takeIf { it.programType == "SUPER_DAILY_PROGRAM" }
        ?: fail(403, "Please subscribe to the Super Daily program to continue")

internal object SuperDayPlanEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "super-daily-users/app-content/plans") { call ->
            val user = call.superDailyUser
            val current = currentDay(call.store, user)
            val day = call.query("day")?.toIntOrNull() ?: current
            if (day < 1 || day > totalDays(call.store)) fail(404, "No plan for day $day")
            val done = marked(call.store, user)
            val plans = call.store.table("superDailyPlans").filter { it.long("day") == day.toLong() }.map { plan ->
                val mark = done[plan.long("id")]
                obj(
                    "id" to plan.long("id"), "title" to plan.str("title"), "description" to plan.str("description"),
                    "video" to plan.str("video"), "image" to plan.str("image"), "musicUrl" to plan.str("musicUrl"),
                    "isCompleted" to (mark != null), "rating" to mark?.long("rating"),
                    "ctaDetails" to plan.str("ctaAction")?.let { obj("action" to it, "text" to plan.str("ctaText")) },
                    "quizDetails" to plan.str("quizId")?.let { QuizEndpoints.quizDetails(call.store, user, it) },
                )
            }
            val content = call.store.table("superDailyProgram").firstOrNull() ?: JsonObject()
            val testimonials = call.store.table("superDailyTestimonials").map {
                it.pick("id", "title", "description", "image", "video")
            }
            success(
                obj(
                    "planDetails" to obj(
                        "dayPlan" to arr(plans),
                        "testimonialContent" to obj(
                            "testimonialLink" to content.str("testimonialLink"),
                            "testimonialTitle" to content.str("testimonialTitle"),
                            "testimonials" to arr(testimonials),
                        ),
                    ),
                    "streakDetails" to streak(call.store, user),
                    "toddyCoins" to (user.long("toddyCoins") ?: 0L),
                )
            )
        }

        routes.patch(Base.V1, "super-daily-users/app-content/plans") { call ->
            val user = call.superDailyUser
            val planId = call.body.long("dayWisePlanId") ?: fail(400, "dayWisePlanId is required")
            val plan = call.store.table("superDailyPlans").firstOrNull { it.long("id") == planId }
                ?: fail(404, "No activity $planId in the plan")
            if (plan.long("day")!! > currentDay(call.store, user)) fail(400, "This day has not started yet")
            val marks = call.store.table("superDailyMarks")
            val mark = marks.firstOrNull { it.long("userId") == user.long("id") && it.long("dayWisePlanId") == planId }
                ?: call.store.insert(
                    "superDailyMarks",
                    obj("userId" to user.long("id"), "dayWisePlanId" to planId, "day" to plan.long("day"), "markedOn" to LocalDate.now().toString())
                )
            call.body.long("rating")?.let { mark.set("rating", it) }
            success(obj("message" to "Marked as done", "toddyCoins" to (user.long("toddyCoins") ?: 0L)), "Marked as done")
        }
    }

    /** Days in the program: the highest day of the plan rows. */
    fun totalDays(store: Store): Int = store.table("superDailyPlans").maxOfOrNull { it.long("day")!!.toInt() } ?: 0

    /** The user's day in the program: 1 on the day of the first call, one more each day after. */
    fun currentDay(store: Store, user: JsonObject): Int {
        val enrolment = store.table("superDailyEnrolments").firstOrNull { it.long("userId") == user.long("id") }
            ?: store.insert("superDailyEnrolments", obj("userId" to user.long("id"), "startedOn" to LocalDate.now().toString()))
        val days = LocalDate.parse(enrolment.str("startedOn")).until(LocalDate.now()).days
        return (days + 1).coerceAtMost(totalDays(store).coerceAtLeast(1))
    }

    /** The user's marks by activity id. */
    private fun marked(store: Store, user: JsonObject): Map<Long?, JsonObject> =
        store.table("superDailyMarks").filter { it.long("userId") == user.long("id") }.associateBy { it.long("dayWisePlanId") }

    /** One of CURRENT, COMPLETED, MISSED, UPCOMING per day of the program (utils.constant.SteakDailyWise). */
    fun dayWiseStatus(store: Store, user: JsonObject): List<String> {
        val current = currentDay(store, user)
        val done = marked(store, user).keys
        return (1..totalDays(store)).map { day ->
            val ids = store.table("superDailyPlans").filter { it.long("day") == day.toLong() }.map { it.long("id") }
            when {
                ids.isNotEmpty() && done.containsAll(ids) -> "COMPLETED"
                day == current -> "CURRENT"
                day > current -> "UPCOMING"
                else -> "MISSED"
            }
        }
    }

    fun streak(store: Store, user: JsonObject): JsonObject {
        val status = dayWiseStatus(store, user)
        val streakDays = status.count { it == "COMPLETED" }
        return obj(
            "currentDay" to currentDay(store, user), "dayWiseStatus" to arr(status),
            "msg" to "$streakDays of ${status.size} days completed", "streakDays" to streakDays,
        )
    }
}
