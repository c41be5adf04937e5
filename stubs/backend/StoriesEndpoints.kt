// Backend stand-in (tests only) for StoriesApi (ApiService.getStoriesApi(), base /v1/): the story
// list and one story by id, from the table "stories", with the user's favourite and like.
package stubs.backend

internal object StoriesEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/app-content/stories") { call ->
            call.user
            success(arr(call.store.table("stories").map { row ->
                obj(
                    "id" to row.long("id"),
                    "title" to row.str("title"),
                    "image" to row.str("image"),
                    "isFavorited" to FavouriteEndpoints.favourited(call, "STORY", row.long("id")),
                )
            }), "Stories fetched")
        }

        routes.get(Base.V1, "users/app-content/stories/{storyId}") { call ->
            call.user
            val id = call.param("storyId").toLongOrNull() ?: fail(400, "Invalid story id")
            val row = call.store.table("stories").firstOrNull { it.long("id") == id } ?: fail(404, "Story not found")
            success(
                obj(
                    "id" to id,
                    "title" to row.str("title"),
                    "description" to row.str("description"),
                    "video" to row.str("video"),
                    "fav" to FavouriteEndpoints.favourited(call, "STORY", id),
                    "isLiked" to LikeDislikeEndpoints.liked(call, "STORY", id),
                ),
                "Story fetched"
            )
        }
    }
}
