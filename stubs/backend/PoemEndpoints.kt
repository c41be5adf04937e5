// Backend stand-in (tests only) for PoemApi (ApiService.getPoemApi(), base /v1/): the poem list
// (table "poems") with the user's favourite and like of each. s3Url points at the stand-in,
// which serves no audio.
package stubs.backend

internal object PoemEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/poems") { call ->
            call.user
            success(arr(call.store.table("poems").map { row ->
                obj(
                    "id" to row.long("id"),
                    "title" to row.str("title"),
                    "description" to row.str("description"),
                    "language" to row.str("language"),
                    "s3Image" to row.str("s3Image"),
                    "s3Url" to "http://127.0.0.1:${BackendStandIn.port}/v1/media/poems/${row.long("id")}.aac",
                    "isFavorited" to FavouriteEndpoints.favourited(call, "POEM", row.long("id")),
                    "isLiked" to LikeDislikeEndpoints.liked(call, "POEM", row.long("id")),
                )
            }), "Poems fetched")
        }
    }
}
