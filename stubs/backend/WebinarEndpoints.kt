// Backend stand-in (tests only) for WebinarApi (ApiService.getWebinarApi(), base /v1/): the
// webinar screen's list, i.e. the upcoming live webinar of the user's program (a row of
// "webinars", the table MasterClassEndpoints books slots of) and the recorded webinars
// ("recordedWebinars"), plus the free program's registration for the upcoming webinar. A
// registration lives in "webinarRegistrations"; a registered user's upcoming webinar lists no
// slots any more.
package stubs.backend

import com.google.gson.JsonObject

internal object WebinarEndpoints : Endpoints {

    override fun register(routes: Routes) {
        // Premium users' list and the free program's list have the same shape.
        routes.get(Base.V1, "users/webinars") { call -> webinars(call) }
        routes.get(Base.V1, "intro-users/app-content/webinars") { call -> webinars(call) }

        routes.post(Base.V1, "introUsers/registerForUpcomingLiveWebinar") { call ->
            val user = call.user
            val webinarId = call.query("webinarId")?.toLongOrNull() ?: fail(400, "webinarId is required")
            if (call.query("userId") != user.str("id")) fail(403, "Not your account")
            call.store.table("webinars").firstOrNull { it.long("id") == webinarId } ?: fail(404, "No webinar $webinarId")
            call.store.table("webinarRegistrations").removeIf { it.long("userId") == user.long("id") }
            call.store.insert("webinarRegistrations", obj("userId" to user.long("id"), "webinarId" to webinarId))
            Reply(200, obj("status" to "Success", "message" to "Registered", "data" to "Registered for webinar $webinarId"))
        }
    }

    private fun webinars(call: Call): Reply {
        val user = call.user
        val recorded = call.store.table("recordedWebinars")
        val upcoming = call.store.table("webinars").firstOrNull { it.str("programType") == user.programType }
        return success(obj(
            "progress" to obj("completed" to recorded.count { it.long("isCompleted") == 1L }, "total" to recorded.size),
            "upcomingWebinar" to upcoming?.let { upcomingOf(call, user, it) },
            "webinars" to arr(recorded.map { row ->
                row.pick("id", "title", "description", "image", "addedDate", "isCompleted", "rating", "s3Video",
                    "scheduledAt", "webinarExpert", "webinarDuration").apply {
                    set("isLiked", LikeDislikeEndpoints.liked(call, "WEBINAR", row.long("id")))
                    set("isNew", false)
                }
            }),
        ), "Webinars fetched")
    }

    private fun upcomingOf(call: Call, user: JsonObject, webinar: JsonObject): JsonObject {
        val registered = call.store.table("webinarRegistrations").any {
            it.long("userId") == user.long("id") && it.long("webinarId") == webinar.long("id")
        }
        val slots = if (registered) emptyList()
        else call.store.table("webinarSlots").filter { it.long("webinarId") == webinar.long("id") }
        return obj(
            "id" to webinar.long("id"), "title" to webinar.str("title"), "description" to webinar.str("description"),
            "joinLink" to webinar.str("joiningLink"), "image" to webinar.str("image"), "banner" to webinar.str("banner"),
            "scheduledAt" to webinar.str("scheduledAt"), "timestamp" to webinar.long("timestamp"),
            "availableSlots" to arr(slots.map { it.pick("scheduleId", "scheduleTime") }),
        )
    }
}
