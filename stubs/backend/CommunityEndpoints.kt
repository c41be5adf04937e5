// Backend stand-in (tests only) for TalvanorCommunityApi (ApiService.talvanorCommunityApi(), base
// /v2/): the community's posts (table "communityPosts", polls inside them, votes in
// "communityPollVotes"), comments and replies ("communityComments"), likes of posts, comments and
// stories ("communityReactions"), stories ("communityStories"), reports ("communityReports") and
// who follows whom ("communityFollows"). Members are the app's users (table "users") and the
// seeded community members ("communityMembers": experts and other parents, with their badges).
// Lists are computed for the calling user: their likes, votes and follows.
package stubs.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

internal object CommunityEndpoints : Endpoints {

    private const val PAGE = 10

    override fun register(routes: Routes) {
        routes.get(Base.V2, "users/community/posts") { call ->
            val me = call.user.str("id")
            val category = call.query("category")?.takeUnless { it == "null" || it.isBlank() }
            val posts = call.store.table("communityPosts")
                .filter { category == null || it.str("category") == category }
                .sortedByDescending { it.str("createdAt") }
            success(obj("posts" to arr(page(posts, call).map { post(call.store, it, me) })), "Posts fetched")
        }

        routes.get(Base.V2, "users/community/posts/profile-feed") { call ->
            val me = call.user.str("id")
            val target = call.query("targetUserId") ?: fail(400, "targetUserId is required")
            val posts = call.store.table("communityPosts")
                .filter { it.str("userId") == target && (it.long("isAnonymous") ?: 0L) == 0L }
                .sortedByDescending { it.str("createdAt") }
            success(obj("posts" to arr(page(posts, call).map { post(call.store, it, me) })), "Posts fetched")
        }

        routes.get(Base.V2, "users/community/posts/{postid}") { call ->
            val me = call.user.str("id")
            val row = call.store.table("communityPosts").firstOrNull { it.str("id") == call.param("postid") }
                ?: fail(404, "This post is no longer available")
            val comments = topComments(call.store, row.str("id")).map { comment(call.store, it, me) }
            success(obj("post" to post(call.store, row, me), "comments" to arr(comments)), "Post fetched")
        }

        routes.post(Base.V2, "users/community/posts") { call ->
            val user = call.user
            val caption = call.body.str("caption")?.trim().orEmpty()
            val media = call.body.getAsJsonArray("mediaUrlDetails")?.map { it.asJsonObject } ?: emptyList()
            val poll = call.body.getAsJsonObject("pollDetails")
            if (caption.isEmpty() && media.isEmpty() && poll == null) fail(400, "Please write something to post")
            val id = "post-${call.store.nextId("communityPosts")}"
            val row = obj(
                "id" to id, "userId" to user.str("id"), "caption" to caption,
                "category" to call.body.str("category")?.takeUnless { it == "null" },
                "createdAt" to Instant.now().toString(), "programType" to call.query("programType"),
                "isAnonymous" to if (call.body.bool("isAnonymous") == true) 1 else 0,
                "mediaUrlDetails" to arr(media.map {
                    obj("mediaUrl" to uploadUrl(it.str("mediaUrl")), "thumbnail" to uploadUrl(it.str("thumbnail")))
                }),
            )
            if (poll != null) {
                val options = poll.getAsJsonArray("options")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList()
                if (poll.str("title").isNullOrBlank() || options.size < 2) fail(400, "A poll needs a question and two options")
                val days = poll.str("expireDays")?.filter { it.isDigit() }?.toLongOrNull() ?: 1L
                row.set("pollDetails", obj(
                    "id" to "poll-$id", "title" to poll.str("title"),
                    "expiresAt" to Instant.now().plus(days, ChronoUnit.DAYS).toString(),
                    "options" to arr(options.mapIndexed { i, name -> obj("id" to "poll-$id-${i + 1}", "name" to name) }),
                ))
            }
            call.store.insert("communityPosts", row)
            success(obj("id" to id), "Post created")
        }

        routes.on("DELETE", listOf(Base.V2), "users/community/posts") { call ->
            val user = call.user
            val id = call.required("id")
            val row = call.store.table("communityPosts").firstOrNull { it.str("id") == id } ?: fail(404, "Post not found")
            if (row.str("userId") != user.str("id") && user.str("communityRole") != "ADMIN") fail(403, "Only the writer can delete this post")
            call.store.table("communityPosts").remove(row)
            Reply(200, obj("status" to "success", "message" to "Post deleted"))
        }

        routes.post(Base.V2, "users/community/posts/poll-answer") { call ->
            val me = call.user.str("id")
            val pollId = call.required("pollId")
            val optionId = call.required("optionId")
            val poll = pollOf(call.store, pollId) ?: fail(404, "Poll not found")
            if (poll.getAsJsonArray("options").none { it.asJsonObject.str("id") == optionId }) fail(400, "Not an option of this poll")
            if (Instant.parse(poll.str("expiresAt")).isBefore(Instant.now())) fail(400, "This poll has closed")
            val votes = call.store.table("communityPollVotes")
            if (votes.any { it.str("userId") == me && it.str("pollId") == pollId }) fail(400, "You have already voted")
            call.store.insert("communityPollVotes", obj("userId" to me, "pollId" to pollId, "optionId" to optionId))
            Reply(200, obj("status" to "success", "message" to "Vote saved"))
        }

        routes.get(Base.V2, "users/community/posts/poll-result") { call ->
            call.user
            val pollId = call.query("pollId") ?: fail(400, "pollId is required")
            val poll = pollOf(call.store, pollId) ?: fail(404, "Poll not found")
            val votes = call.store.table("communityPollVotes").filter { it.str("pollId") == pollId }
            val options = poll.getAsJsonArray("options").map { it.asJsonObject }.map { option ->
                obj("id" to option.str("id"), "name" to option.str("name"), "counts" to votes.count { it.str("optionId") == option.str("id") })
            }
            success(obj("options" to arr(options), "totalVotes" to votes.size), "Poll result")
        }

        routes.post(Base.V2, "users/community/reactions") { call ->
            val me = call.user.str("id")
            val feature = call.required("feature")
            val itemId = call.required("itemId")
            val reactions = call.store.table("communityReactions")
            if (reactions.none { it.str("userId") == me && it.str("feature") == feature && it.str("itemId") == itemId }) {
                call.store.insert("communityReactions", obj("userId" to me, "feature" to feature, "itemId" to itemId, "reactionType" to (call.body.str("reactionType") ?: "LIKE")))
            }
            Reply(200, obj("status" to "success", "message" to "Liked"))
        }

        routes.on("DELETE", listOf(Base.V2), "users/community/reactions") { call ->
            val me = call.user.str("id")
            val feature = call.required("feature")
            val itemId = call.required("itemId")
            call.store.table("communityReactions").removeIf { it.str("userId") == me && it.str("feature") == feature && it.str("itemId") == itemId }
            Reply(200, obj("status" to "success", "message" to "Like removed"))
        }

        routes.get(Base.V2, "users/community/comments") { call ->
            val me = call.user.str("id")
            val itemId = call.query("itemId") ?: fail(400, "itemId is required")
            val comments = topComments(call.store, itemId)
            success(obj("comments" to arr(page(comments, call).map { comment(call.store, it, me) })), "Comments fetched")
        }

        routes.get(Base.V2, "users/community/comments/replies") { call ->
            val me = call.user.str("id")
            val parentId = call.query("parentId") ?: fail(400, "parentId is required")
            val replies = call.store.table("communityComments").filter { it.str("parentId") == parentId }.sortedBy { it.str("createdAt") }
            success(obj("comments" to arr(page(replies, call).map { comment(call.store, it, me) })), "Replies fetched")
        }

        routes.post(Base.V2, "users/community/comments") { call ->
            val user = call.user
            val content = call.required("content").trim()
            val itemId = call.required("itemId")
            if (call.store.table("communityPosts").none { it.str("id") == itemId }) fail(404, "This post is no longer available")
            val parentId = call.body.str("parentId")
            if (parentId != null && call.store.table("communityComments").none { it.str("id") == parentId }) fail(404, "Comment not found")
            val id = "comment-${call.store.nextId("communityComments")}"
            call.store.insert("communityComments", obj(
                "id" to id, "itemId" to itemId, "parentId" to parentId, "userId" to user.str("id"), "content" to content,
                "isAnonymous" to if (call.body.bool("isAnonymous") == true) 1 else 0, "createdAt" to Instant.now().toString(),
            ))
            success(obj("id" to id), "Comment added")
        }

        routes.patch(Base.V2, "users/community/comments") { call ->
            val me = call.user.str("id")
            val row = ownComment(call, me)
            row.set("content", call.required("content").trim())
            row.set("isAnonymous", if (call.body.bool("isAnonymous") == true) 1 else 0)
            Reply(200, obj("status" to "success", "message" to "Comment updated"))
        }

        routes.on("DELETE", listOf(Base.V2), "users/community/comments") { call ->
            val me = call.user.str("id")
            val row = ownComment(call, me)
            call.store.table("communityComments").removeIf { it === row || it.str("parentId") == row.str("id") }
            Reply(200, obj("status" to "success", "message" to "Comment deleted"))
        }

        routes.post(Base.V2, "users/community/report") { call ->
            val me = call.user.str("id")
            val feature = call.required("feature")
            val itemId = call.required("itemId")
            call.store.insert("communityReports", obj("userId" to me, "feature" to feature, "itemId" to itemId, "content" to call.body.str("content")))
            Reply(200, obj("status" to "success", "message" to "Reported"))
        }

        routes.get(Base.V2, "users/community/featured-experts") { call ->
            val me = call.user.str("id")
            val experts = call.store.table("communityMembers").filter { it.str("communityRole") == "EXPERT" }
            success(obj("featuredExperts" to arr(experts.map { expert(call.store, it, me) })), "Featured experts")
        }

        routes.post(Base.V2, "users/community/profile/follow") { call ->
            val me = call.user.str("id")
            val target = call.required("targetUserId")
            if (target == me) fail(400, "You cannot follow yourself")
            member(call.store, target) ?: fail(404, "Member not found")
            val follows = call.store.table("communityFollows")
            follows.removeIf { it.str("followerId") == me && it.str("targetUserId") == target }
            when (call.required("action")) {
                "FOLLOW" -> call.store.insert("communityFollows", obj("followerId" to me, "targetUserId" to target))
                "UNFOLLOW" -> {}
                else -> fail(400, "action must be FOLLOW or UNFOLLOW")
            }
            Reply(200, obj("status" to "success", "message" to "Done"))
        }

        routes.get(Base.V2, "users/community/profile") { call ->
            val me = call.user.str("id")
            val target = call.query("targetUserId") ?: fail(400, "targetUserId is required")
            val member = member(call.store, target) ?: fail(404, "Member not found")
            val follows = call.store.table("communityFollows")
            success(obj(
                "id" to target, "userName" to name(member), "userImage" to (member.str("profileImage") ?: member.str("image")),
                "bio" to member.str("bio"), "instagram" to member.str("instagram"), "userBadgeData" to member.get("badgeInfo"),
                "follower" to follows.count { it.str("targetUserId") == target },
                "following" to follows.count { it.str("followerId") == target },
                "isFollowing" to following(call.store, me, target), "selfProfile" to (target == me),
                "creatorType" to member.str("communityRole"),
            ), "Profile fetched")
        }

        routes.get(Base.V2, "users/community/profile/follower") { call -> followList(call, follower = true) }
        routes.get(Base.V2, "users/community/profile/followee") { call -> followList(call, follower = false) }

        routes.get(Base.V2, "users/community/stories") { call ->
            val me = call.user.str("id")
            if ((call.query("page")?.toIntOrNull() ?: 1) > 1) return@get success(obj("stories" to arr(emptyList<Any>())), "Stories fetched")
            val byUser = call.store.table("communityStories").sortedBy { it.str("createdAt") }.groupBy { it.str("userId") }
            // The caller's own stories come first.
            val stories = byUser.entries.sortedBy { if (it.key == me) 0 else 1 }.map { (userId, items) ->
                val member = member(call.store, userId ?: "")
                obj(
                    "userId" to userId, "userName" to member?.let { name(it) }, "userImage" to member?.str("profileImage"),
                    "userBadgeInfo" to member?.get("badgeInfo"),
                    "storyItems" to arr(items.map { story ->
                        val id = story.str("id")
                        obj(
                            "id" to id, "caption" to story.str("caption"), "createdAt" to story.str("createdAt"),
                            "isViewed" to (story.getAsJsonArray("viewedBy")?.any { it.asString == me } == true),
                            "hasReacted" to reacted(call.store, me, "STORY", id),
                            "reactionCount" to reactions(call.store, "STORY", id),
                            // The stand-in keeps no compressed copy: the compressed media is the upload itself.
                            "mediaUrlDetails" to obj(
                                "mediaUrl" to story.str("mediaUrl"), "thumbnail" to story.str("thumbnail"),
                                "compressedMediaUrl" to story.str("mediaUrl"), "compressedThumbnail" to story.str("thumbnail"),
                            ),
                        )
                    }),
                )
            }
            success(obj("stories" to arr(stories)), "Stories fetched")
        }

        routes.post(Base.V2, "users/community/stories") { call ->
            val me = call.user.str("id")
            val stories = call.body.getAsJsonArray("stories")?.map { it.asJsonObject } ?: emptyList()
            if (stories.isEmpty()) fail(400, "No story to add")
            stories.forEach { story ->
                val media = story.getAsJsonObject("media")
                call.store.insert("communityStories", obj(
                    "id" to "story-${call.store.nextId("communityStories")}", "userId" to me, "caption" to story.str("caption"),
                    "mediaUrl" to uploadUrl(media?.str("mediaUrl")), "thumbnail" to uploadUrl(media?.str("thumbnail")),
                    "createdAt" to Instant.now().toString(), "viewedBy" to arr(emptyList<Any>()),
                ))
            }
            Reply(200, obj("status" to "success", "message" to "Story added"))
        }

        routes.post(Base.V2, "users/community/stories/mark-viewed") { call ->
            val me = call.user.str("id")
            val story = call.store.table("communityStories").firstOrNull { it.str("id") == call.required("storyId") } ?: fail(404, "Story not found")
            val viewed = story.getAsJsonArray("viewedBy") ?: com.google.gson.JsonArray().also { story.add("viewedBy", it) }
            if (viewed.none { it.asString == me }) viewed.add(me)
            Reply(200, obj("status" to "success", "message" to "Viewed"))
        }

        routes.patch(Base.V2, "users/community/stories") { call ->
            val me = call.user.str("id")
            val id = call.required("storyId")
            val story = call.store.table("communityStories").firstOrNull { it.str("id") == id } ?: fail(404, "Story not found")
            if (story.str("userId") != me) fail(403, "Only the writer can delete this story")
            call.store.table("communityStories").remove(story)
            Reply(200, obj("status" to "success", "message" to "Story deleted"))
        }
    }

    /** One page (1-based, ten a page) of rows. */
    private fun page(rows: List<JsonObject>, call: Call): List<JsonObject> {
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return rows.drop((page - 1) * PAGE).take(PAGE)
    }

    /** A seeded community member or an app user, by id. */
    fun member(store: Store, id: String): JsonObject? =
        store.table("communityMembers").firstOrNull { it.str("id") == id }
            ?: store.table("users").firstOrNull { it.str("id") == id }

    private fun name(member: JsonObject): String? = member.str("userName") ?: member.str("name")

    private fun reacted(store: Store, me: String?, feature: String, itemId: String?) =
        store.table("communityReactions").any { it.str("userId") == me && it.str("feature") == feature && it.str("itemId") == itemId }

    private fun reactions(store: Store, feature: String, itemId: String?) =
        store.table("communityReactions").count { it.str("feature") == feature && it.str("itemId") == itemId }

    private fun topComments(store: Store, postId: String?) =
        store.table("communityComments").filter { it.str("itemId") == postId && it.str("parentId") == null }.sortedBy { it.str("createdAt") }

    private fun pollOf(store: Store, pollId: String): JsonObject? =
        store.table("communityPosts").mapNotNull { it.getAsJsonObject("pollDetails") }.firstOrNull { it.str("id") == pollId }

    private fun uploadUrl(key: String?): String? = key?.takeIf { it.isNotBlank() }?.let { AttachmentEndpoints.url(it) }

    /** A post as the feed shows it to [me]. */
    private fun post(store: Store, row: JsonObject, me: String?): JsonObject {
        val id = row.str("id")
        val writer = member(store, row.str("userId") ?: "")
        val comments = topComments(store, id)
        return obj(
            "id" to id, "userId" to row.str("userId"), "userName" to writer?.let { name(it) },
            "userImage" to writer?.str("profileImage"), "userBadgeInfo" to writer?.get("badgeInfo"),
            "communityRole" to writer?.str("communityRole"), "babyAgeText" to writer?.str("babyAgeText"),
            "caption" to row.str("caption"), "category" to row.str("category"), "postType" to row.str("postType"),
            "createdAt" to row.str("createdAt"), "isAnonymous" to (row.long("isAnonymous") ?: 0L),
            "mediaUrlDetails" to row.get("mediaUrlDetails"), "postFeatureDetails" to row.get("postFeatureDetails"),
            "hasReacted" to reacted(store, me, "POST", id), "reactionCount" to reactions(store, "POST", id),
            "commentCount" to comments.size, "firstComment" to comments.lastOrNull()?.let { comment(store, it, me) },
            "pollDetails" to row.getAsJsonObject("pollDetails")?.let { poll ->
                val pollId = poll.str("id")
                val closed = Instant.parse(poll.str("expiresAt")).isBefore(Instant.now())
                poll.deepCopy().apply {
                    set("isExpired", if (closed) 1 else 0)
                    set("markedOption", store.table("communityPollVotes").firstOrNull { it.str("pollId") == pollId && it.str("userId") == me }?.str("optionId"))
                }
            },
        )
    }

    private fun comment(store: Store, row: JsonObject, me: String?): JsonObject {
        val id = row.str("id")
        val writer = member(store, row.str("userId") ?: "")
        return obj(
            "id" to id, "itemId" to row.str("itemId"), "userId" to row.str("userId"), "content" to row.str("content"),
            "userName" to writer?.let { name(it) }, "profileImage" to writer?.str("profileImage"),
            "communityRole" to writer?.str("communityRole"), "userBadgeInfo" to writer?.get("badgeInfo"),
            "createdAt" to row.str("createdAt"), "isAnonymous" to (row.long("isAnonymous") ?: 0L),
            "hasReacted" to reacted(store, me, "COMMENT", id), "reactionCount" to reactions(store, "COMMENT", id),
            "replyCount" to store.table("communityComments").count { it.str("parentId") == id },
        )
    }

    private fun ownComment(call: Call, me: String?): JsonObject {
        val row = call.store.table("communityComments").firstOrNull { it.str("id") == call.required("id") } ?: fail(404, "Comment not found")
        if (row.str("userId") != me) fail(403, "Only the writer can change this comment")
        return row
    }

    private fun following(store: Store, me: String?, target: String?) =
        store.table("communityFollows").any { it.str("followerId") == me && it.str("targetUserId") == target }

    /** An expert or member as the follow lists and the suggested experts show them. */
    fun expert(store: Store, member: JsonObject, me: String?): JsonObject = obj(
        "id" to member.str("id"), "name" to name(member), "profileImage" to member.str("profileImage"),
        "badgeInfo" to member.get("badgeInfo"), "isFollowing" to following(store, me, member.str("id")),
    )

    private fun followList(call: Call, follower: Boolean): Reply {
        val me = call.user.str("id")
        val target = call.query("targetUserId") ?: fail(400, "targetUserId is required")
        val ids = call.store.table("communityFollows")
            .filter { if (follower) it.str("targetUserId") == target else it.str("followerId") == target }
            .map { if (follower) it.str("followerId") else it.str("targetUserId") }
        val members = ids.mapNotNull { member(call.store, it ?: "") }
        return success(obj("count" to members.size, "followers" to arr(page(members, call).map { expert(call.store, it, me) })), "Fetched")
    }
}
