// Backend stand-in (tests only) for MemoryBoosterApi (ApiService.memoryService, base /v1/): one
// brain booster by id from the table "brainBoosters", with the user's like. s3Url points at the
// stand-in, which serves no audio.
package stubs.backend

internal object MemoryBoosterEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/brain-boosters/{id}") { call ->
            call.user
            val id = call.param("id").toLongOrNull() ?: fail(400, "Invalid booster id")
            val row = call.store.table("brainBoosters").firstOrNull { it.long("id") == id }
                ?: fail(404, "Brain booster not found")
            success(
                obj(
                    "id" to id,
                    "title" to row.str("title"),
                    "description" to row.str("description"),
                    "addedDate" to row.str("addedDate"),
                    "s3Image" to row.str("image"),
                    "importantMsg" to row.str("importantMsg"),
                    "isImportant" to if (row.bool("isImportant") == true) 1 else 0,
                    "lyrics" to row.str("lyrics"),
                    "s3Url" to "http://127.0.0.1:${BackendStandIn.port}/v1/media/boosters/$id.aac",
                    "isLiked" to LikeDislikeEndpoints.liked(call, "BOOSTER", id),
                ),
                "Brain booster fetched"
            )
        }
    }
}
