// Backend stand-in (tests only) for RoutinesApi (ApiService.routinesResponse(), base /v1/): the
// routines (table "routines"; type DAILY, WEEKLY, MONTHLY or ESSENTIALS, doType 1 a Do and 0 a
// Don't) with the signed-in user's done marks ("routineCompletions") and likes, the progress per
// type counted from those marks, and the mark-as-done call that stores them.
package stubs.backend

internal object RoutinesEndpoints : Endpoints {

    private val types = listOf("DAILY", "WEEKLY", "MONTHLY", "ESSENTIALS")

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/routines") { call ->
            val userId = call.user.long("id")
            val done = call.store.table("routineCompletions").filter { it.long("userId") == userId }.mapNotNull { it.long("routineId") }.toSet()
            val routines = call.store.table("routines")
            val progress = obj(*types.map { type ->
                val ofType = routines.filter { it.str("type") == type }
                type to obj("completed" to ofType.count { it.long("id") in done }, "total" to ofType.size)
            }.toTypedArray())
            success(obj(
                "progress" to progress,
                "research" to "https://media.example.com/routines/research.pdf",
                "s3Tutorial" to "https://media.example.com/routines/tutorial.mp4",
                "tutorial" to "https://media.example.com/routines/tutorial.mp4",
                "routines" to arr(routines.map { row ->
                    row.pick("id", "title", "description", "s3Image", "category", "type", "doType").apply {
                        set("completed", if (row.long("id") in done) 1 else 0)
                        set("isLiked", LikeDislikeEndpoints.liked(call, "ROUTINE", row.long("id")) ?: -1)
                    }
                }),
            ), "Routines fetched")
        }

        routes.post(Base.V1, "users/routines/completed") { call ->
            val userId = call.user.long("id")
            val ids = call.body.getAsJsonArray("routineIds")?.map { it.asLong }?.takeIf { it.isNotEmpty() }
                ?: fail(400, "routineIds is required")
            ids.firstOrNull { id -> call.store.table("routines").none { it.long("id") == id } }?.let { fail(404, "Routine $it not found") }
            ids.forEach { id ->
                if (call.store.table("routineCompletions").none { it.long("userId") == userId && it.long("routineId") == id })
                    call.store.insert("routineCompletions", obj("userId" to userId, "routineId" to id))
            }
            success(obj("routineIds" to arr(ids)), "Routines marked as done")
        }
    }
}
