// Backend stand-in (tests only) for SubmitMasterClassApi (ApiService.submitMasterClassAPI(), base
// /v1/): the masterclass ("masterclasses" row, its slots in "masterclassSlots") and the webinars
// of a program ("webinars" rows with their "webinarSlots"), and the registrations for either,
// kept in "masterclassRegistrations" and "webinarRegistrations" (one per user; a new one replaces
// the old).
package stubs.backend

import com.google.gson.JsonObject

internal object MasterClassEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-interactivity/masterclass") { call ->
            val user = call.user
            val masterclass = call.store.table("masterclasses").firstOrNull() ?: fail(404, "No masterclass scheduled")
            val slots = call.store.table("masterclassSlots").filter { it.long("masterclassId") == masterclass.long("id") }
            success(schedule(masterclass, slots, registration(call.store, "masterclassRegistrations", user)))
        }

        routes.post(Base.V1, "users/app-interactivity/register-masterclass") { call ->
            val user = call.user
            val slot = slot(call, "masterclassSlots")
            register(call, "masterclassRegistrations", user, slot, null)
        }

        routes.get(Base.V1, "users/webinars/slots") { call ->
            val user = call.user
            val programType = call.query("programType") ?: fail(400, "programType is required")
            val webinar = call.store.table("webinars").firstOrNull { it.str("programType") == programType }
                ?: fail(404, "No webinar for $programType")
            val slots = call.store.table("webinarSlots").filter { it.long("webinarId") == webinar.long("id") }
            success(schedule(webinar, slots, registration(call.store, "webinarRegistrations", user)))
        }

        routes.post(Base.V1, "users/webinars/register") { call ->
            val user = call.user
            val slot = slot(call, "webinarSlots")
            register(call, "webinarRegistrations", user, slot, call.body.long("webinarId") ?: slot.long("webinarId"))
        }
    }

    private fun registration(store: Store, table: String, user: JsonObject): JsonObject? =
        store.table(table).lastOrNull { it.long("userId") == user.long("id") }

    private fun schedule(item: JsonObject, slots: List<JsonObject>, registration: JsonObject?): JsonObject = obj(
        "id" to item.long("id"), "title" to item.str("title"), "description" to item.str("description"),
        "image" to item.str("image"), "banner" to item.str("banner"), "learn_more" to item.str("learnMore"),
        "joiningLink" to item.str("joiningLink"), "webinarStatus" to (if (registration != null) 1L else 0L),
        "upcomingWebinar" to null, "scheduledTime" to registration?.str("scheduleTime"),
        "availableSlots" to arr(slots.map { it.pick("scheduleId", "scheduleTime") }),
    )

    private fun slot(call: Call, table: String): JsonObject {
        val id = call.body.long("scheduleId") ?: fail(400, "scheduleId is required")
        return call.store.table(table).firstOrNull { it.long("scheduleId") == id } ?: fail(404, "No slot $id")
    }

    private fun register(call: Call, table: String, user: JsonObject, slot: JsonObject, webinarId: Long?): Reply {
        call.store.table(table).removeIf { it.long("userId") == user.long("id") }
        call.store.insert(
            table,
            obj("userId" to user.long("id"), "scheduleId" to slot.long("scheduleId"), "scheduleTime" to slot.str("scheduleTime"), "webinarId" to webinarId)
        )
        return success(obj("message" to "Your slot is booked for ${slot.str("scheduleTime")}", "statusCode" to 200), "Slot booked")
    }
}
