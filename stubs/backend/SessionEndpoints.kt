// Backend stand-in (tests only) for SessionApi (ApiService.getSessionApi(), base /v1/): the
// recorded sessions of the user's stage ("programSessions", the table the daily check names its
// session from), for premium users (users/app-content/recorded-sessions, with their done marks and
// ratings from "featureCompletions", written by MarkCompletedEndpoints, and their progress) and
// for the free program (intro-users/app-content/recorded-sessions, nothing marked).
package stubs.backend

import com.google.gson.JsonObject

internal object SessionEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/recorded-sessions") { call -> sessions(call, call.premiumUser, paid = true) }
        routes.get(Base.V1, "intro-users/app-content/recorded-sessions") { call -> sessions(call, call.user, paid = false) }
    }

    private fun sessions(call: Call, user: JsonObject, paid: Boolean): Reply {
        val rows = call.store.table("programSessions").filter { it.str("stage") == (user.str("motherStage") ?: "POSTNATAL") }
        val done = rows.associateWith { row ->
            if (paid) call.store.table("featureCompletions").lastOrNull {
                it.long("userId") == user.long("id") && it.str("feature") == "SESSION" && it.long("itemId") == row.long("id")
            } else null
        }
        return success(obj(
            "progress" to obj("completed" to done.values.count { it != null }, "total" to rows.size),
            "recordedSessions" to arr(rows.map { row ->
                row.pick("id", "title", "description", "image", "addedDate", "s3Video").apply {
                    set("isCompleted", if (done[row] != null) 1 else 0)
                    set("rating", done[row]?.long("rating"))
                    set("isLiked", null)
                    set("isPaidProgram", paid)
                }
            }),
            "s3Tutorial" to "https://media.example.com/sessions/tutorial.mp4",
            "tutorial" to "https://media.example.com/sessions/tutorial.mp4",
        ), "Sessions fetched")
    }
}
