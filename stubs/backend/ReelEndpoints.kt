// Backend stand-in (tests only) for ReelApi (ApiService.reelsApi, base /v1/): the reels are the
// community's posts that carry a video (table "communityPosts", which CommunityEndpoints serves
// as the feed), ten a page and newest first, from a given one on (itemId: a reel opened from the
// feed or a share); each with who posted it, its likes (the community's reactions to the post),
// its comments, and whether the user has seen it (the read marks of "contentViews", which
// InShortEndpoints stores).
package stubs.backend

import com.google.gson.JsonObject

internal object ReelEndpoints : Endpoints {

    private const val PAGE = 10

    override fun register(routes: Routes) {
        routes.get(Base.V1, "users/reels") { call ->
            val me = call.user
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val itemId = call.query("itemId")?.takeIf { it.isNotBlank() && it != "null" }
            var reels = call.store.table("communityPosts").filter { video(it) != null }.sortedByDescending { it.str("createdAt") }
            if (itemId != null) reels = reels.dropWhile { it.str("id") != itemId }
            val seen = call.store.table("contentViews").filter { it.long("userId") == me.long("id") }.mapNotNull { it.str("contentId") }.toSet()
            val reactions = call.store.table("communityReactions").filter { it.str("feature") == "POST" }
            success(obj("reels" to arr(reels.drop((page - 1) * PAGE).take(PAGE).map { row ->
                val id = row.str("id")
                val media = video(row)!!
                val poster = CommunityEndpoints.member(call.store, row.str("userId") ?: "")
                row.pick("id", "caption", "createdAt", "userId").apply {
                    set("media", media.str("compressedMediaUrl") ?: media.str("mediaUrl"))
                    set("actualMedia", media.str("mediaUrl"))
                    set("userName", poster?.str("userName") ?: poster?.str("name"))
                    set("userImage", poster?.str("profileImage"))
                    set("userBadgeInfo", poster?.get("badgeInfo"))
                    set("hasReacted", reactions.any { it.str("itemId") == id && it.str("userId") == me.str("id") })
                    set("reactionCount", reactions.count { it.str("itemId") == id })
                    set("commentCount", call.store.table("communityComments").count { it.str("itemId") == id })
                    set("isViewed", if (id in seen) 1 else 0)
                }
            })), "Reels fetched")
        }
    }

    /** The post's first video, if it has one. */
    private fun video(post: JsonObject): JsonObject? =
        post.getAsJsonArray("mediaUrlDetails")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("mediaUrl")?.lowercase()?.endsWith(".mp4") == true }
}
