// Backend stand-in (tests only) for LikeDislikeApi (ApiService.setLikeDislikeApi(), base /v1/):
// the signed-in user's like (true) or dislike (false) of one item of a feature, one row per user
// and item in the table "likes"; the content endpoints read it for their isLiked values (1, 0,
// or null when the user gave neither).
package stubs.backend

internal object LikeDislikeEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.patch(Base.V1, "users/app-interactivity/update-feature-like") { call ->
            val userId = call.user.long("id")
            val feature = call.required("feature")
            val itemId = call.body.long("itemId") ?: fail(400, "itemId is required")
            val isLiked = call.body.bool("isLiked") ?: fail(400, "isLiked is required")
            val likes = call.store.table("likes")
            likes.removeIf { it.long("userId") == userId && it.str("feature") == feature && it.long("itemId") == itemId }
            call.store.insert("likes", obj("userId" to userId, "feature" to feature, "itemId" to itemId, "isLiked" to isLiked))
            success(obj(), if (isLiked) "Liked" else "Disliked")
        }
    }

    /** 1 liked, 0 disliked, null neither. */
    fun liked(call: Call, feature: String, itemId: Long?): Int? =
        call.store.table("likes").firstOrNull {
            it.long("userId") == call.user.long("id") && it.str("feature") == feature && it.long("itemId") == itemId
        }?.bool("isLiked")?.let { if (it) 1 else 0 }
}
