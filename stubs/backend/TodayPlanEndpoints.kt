// Backend stand-in (tests only) for TodayPlanApi (ApiService.todayPlanApi(), base /v2/): a paid
// premium user's plan for today, GET users/daily-plan, and marking one plan item done, PATCH
// users/daily-plan/{itemID}. The plan items are the "todayPlans" rows of the user's mother stage;
// what the user marks done is kept in "todayPlanCompletions" (one row an item and day), which the
// plan (and the premium daily check's today items) read back.
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate

internal object TodayPlanEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/daily-plan") { call ->
            val user = call.premiumUser
            val plans = plans(call.store, user)
            val done = plans.count { it.bool("isCompleted") == true }
            success(
                obj(
                    "pendingActions" to obj(
                        "bookingLink" to "",
                        "eligibleForNextKit" to false,
                        "isTrackerFormOpen" to 0,
                        "hasYourBabyBorn" to (user.str("motherStage") != "PRENATAL"),
                        "customActions" to arr(emptyList<Any>()),
                    ),
                    "plans" to arr(plans),
                    "progress" to obj("completed" to done, "total" to plans.size),
                ),
                "Today's plan fetched"
            )
        }

        routes.patch(Base.V2, "users/daily-plan/{itemID}") { call ->
            val user = call.premiumUser
            val id = call.param("itemID").toLongOrNull() ?: fail(400, "itemID must be a number")
            val plan = plans(call.store, user).firstOrNull { it.long("id") == id } ?: fail(404, "No plan item $id for today")
            if (plan.bool("isCompleted") == true) fail(400, "This activity is already completed")
            call.store.insert(
                "todayPlanCompletions",
                obj("userId" to user.str("id"), "planId" to id, "date" to LocalDate.now().toString())
            )
            success(null, "Activity marked as completed")
        }
    }

    /** Today's plan items of the user, each with whether the user has marked it done today. */
    fun plans(store: Store, user: JsonObject): List<JsonObject> {
        val stage = user.str("motherStage") ?: "POSTNATAL"
        val today = LocalDate.now().toString()
        val done = store.table("todayPlanCompletions")
            .filter { it.str("userId") == user.str("id") && it.str("date") == today }
            .mapNotNull { it.long("planId") }
        return store.table("todayPlans").filter { it.str("stage") == stage }.map { row ->
            row.pick("id", "feature", "itemId", "title", "description", "img").apply {
                set("isCompleted", row.long("id") in done)
            }
        }
    }
}
