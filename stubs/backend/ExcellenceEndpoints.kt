// Backend stand-in (tests only) for ExcellenceApi (ApiService.getExcellenceApis(), base /v1/): the
// must-for-excellence items of the user's program ("excellence", each with its question, status
// options and steps) with the user's own status of each, and PATCH users/user-excellence, the
// status the user sets for an item, kept in "excellenceResponses" (one per user and item; setting
// it again replaces it).
package stubs.backend

/**
 * GET lists items whose programTypes contain the required programType, each with the user's saved
 * status or null; PATCH accepts only a status equal to one of the item's option values.
 */
internal object ExcellenceEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/user-excellence") { call ->
            val user = call.user
            val programType = call.query("programType") ?: fail(400, "programType is required")
            val items = call.store.table("excellence").filter { row -> row.getAsJsonArray("programTypes").any { it.asString == programType } }
            success(obj("excellence" to arr(items.map { row ->
                row.pick("id", "category", "question", "details", "image", "options", "steps").apply {
                    set("userResponse", call.store.table("excellenceResponses")
                        .lastOrNull { it.long("userId") == user.long("id") && it.long("itemId") == row.long("id") }?.long("status"))
                }
            })), "Excellence fetched")
        }

        routes.patch(Base.V1, "users/user-excellence") { call ->
            val user = call.user
            val itemId = call.body.long("userExcellenceId") ?: fail(400, "userExcellenceId is required")
            val status = call.body.long("status") ?: fail(400, "status is required")
            val item = call.store.table("excellence").firstOrNull { it.long("id") == itemId } ?: fail(404, "No excellence item $itemId")
            if (item.getAsJsonArray("options").none { it.asJsonObject.long("value") == status }) fail(400, "Unknown status $status")
            call.store.table("excellenceResponses").removeIf { it.long("userId") == user.long("id") && it.long("itemId") == itemId }
            call.store.insert("excellenceResponses", obj("userId" to user.long("id"), "itemId" to itemId, "status" to status))
            success(obj("message" to "Status saved"), "Status saved")
        }
    }
}
