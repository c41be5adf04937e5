/*
 * Wraps the community API calls for comments, replies, reactions, follows, edits, deletes, polls
 * and reports, and sends the stored API token as a "Bearer" header with each one. The token, user
 * id and admin flag come from shared preferences: the token is read on first use, and the id and
 * flag are read once at construction. Most write calls swallow or only log exceptions, so callers
 * never hear of a failure. The create calls return the new comment id or null, the edit calls
 * return the raw Response or null, and poll results arrive as a flow of Loading, then Success or
 * Error.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.comment.CommentResponseBody
import com.talvanor.uptoddapp.host.domain.model.community.comment.createcomment.CreateCommentRequest
import com.talvanor.uptoddapp.host.domain.model.community.like.LikeAndDislikeRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.post.markpoll.MarkPollAnswerRequest
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper.Error
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper.Loading
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper.Success
import com.talvanor.uptoddapp.host.utils.serializeToJson
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import retrofit2.Response

class CommentFeedRepository(application: Application, private val communityApi: TalvanorCommunityApi) {
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * Lazy, so the token is read on the first request and then kept for this instance; a token
     * saved to preferences later is not picked up.
     */
    private val accessToken by lazy { talvanorSharedPreferences.getApiToken() }
    /**
     * Runs at construction, so it must stay below talvanorSharedPreferences: declared above it, the
     * lazy delegate would not exist yet. The id and adminType are read once and not refreshed for
     * this instance.
     */
    private val userID: String = getUserID()
    private val adminType = talvanorSharedPreferences.isAdminType()

    // Comments
    suspend fun getCommentApis(type: String, postID: String, page: Int): Response<CommentResponseBody> = communityApi.showAllComments( "Bearer $accessToken", type, postID, page)
    /**
     * commentID is passed before page to match the API's parameter order, not this method's.
     */
    suspend fun getRepliesCommentApis(type: String, postID: String, page: Int, commentID: String): Response<CommentResponseBody> = communityApi.showAllRepliesComments("Bearer $accessToken", type, postID, commentID, page)


    // Like and Dislike and Follow and Unfollow
    suspend fun doLikeUnlike(post: String, flg: Boolean) {
        try {
            // Both branches target type "POST". A false flag sends a dislike with a null reaction,
            // and true sends "LIKE". The Response is ignored, so a non-2xx reply is as silent as
            // an exception.
            if(!flg) {
                communityApi.dislike(authorization = "Bearer $accessToken", response = LikeAndDislikeRequestBody("POST", post, null))
            }else{
                communityApi.like("Bearer $accessToken", response = LikeAndDislikeRequestBody("POST", post, "LIKE"))
            }
        } catch (_: Exception) { }
    }

    suspend fun followOrUnFollow(userID: String, flg: Boolean) {
        try {
            // Only the user id and the action are set in the body. The userID parameter shadows
            // the cached property of the same name.
            communityApi.communityPostFollowAndUnFollow(
                authorization = "Bearer $accessToken",
                body = LikeAndDislikeRequestBody(
                    null,
                    null,
                    null,
                    userID,
                    if(!flg) "UNFOLLOW" else "FOLLOW",
                    null
                )
            )
        } catch (_: Exception) { }
    }

    // Edit and Delete
    suspend fun replyEditComment(chat: String, commentID: String, isAnonymous: Boolean): Response<Unit>? {
        // Sends the same request as editComment, with the text first and the comment id in the
        // fifth slot. Null is returned only on an exception, and a non-2xx Response is still
        // returned.
        return try {
            communityApi.editComments(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(chat, null, null, null, commentID, isAnonymous)
            )
        } catch (_: Exception) {
            null
        }
    }
    suspend fun editComment(chat: String, commentID: String, isAnonymous: Boolean): Response<Unit>? {
        return try {
           communityApi.editComments(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(chat, null, null, null, commentID, isAnonymous)
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Only the comment id is set, in the fifth slot. Failures are written to the log and not
     * rethrown.
     */
    suspend fun deleteComment(commentID: String) {
        try {
            communityApi.deleteComments(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(null, null, null, null, commentID, null)
            )
        } catch (e: Exception) {
            setLogCat("TESTING_COMMENT_ITEM", " item it $e")
        }
    }

    /**
     * Reuses the comment request type, putting postID in the slot that deleteComment uses for the
     * comment id.
     */
    suspend fun deletePost(postID: String) {
        try {
            communityApi.deletePost(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(null, null, null, null, postID, null)
            )
        } catch (_: Exception) { }
    }

    // Reply and Add Comment
    suspend fun replyComment(postID: String, commentID: String, comment: String, isAnonymous: Boolean): String?
        = try {
            // commentID fills the parent slot and postID the post slot, which makes the new
            // comment a reply.
            val addCommentApi = communityApi.createComments(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(comment, "POST", commentID, postID, null, isAnonymous)
            )
            if(addCommentApi.isSuccessful)
                // The body is re-serialized and parsed again. For {"data":{"id":42}} this yields
                // "42". A missing "data" object throws, and the catch turns that into null.
                JSONObject(serializeToJson(addCommentApi.body())).getJSONObject("data")["id"].toString()
            else null
        } catch (_: Exception) { null }

    /**
     * Same as replyComment, but with a null parent, so the comment attaches to the post itself.
     */
    suspend fun addComment(postID: String, comment: String, isAnonymous: Boolean): String? =
        try {
            val addCommentApi =communityApi.createComments(
                authorization = "Bearer $accessToken",
                response =  CreateCommentRequest(comment, "POST", null, postID, null, isAnonymous)
            )
            if(addCommentApi.isSuccessful)
                JSONObject(serializeToJson(addCommentApi.body())).getJSONObject("data")["id"].toString()
            else null
        } catch (_: Exception) { null }

    /**
     * Mirrors doLikeUnlike, but targets type "COMMENT".
     */
    suspend fun addCommentReaction(commentID: String, flg: Boolean) {
        try {
            if(!flg) {
                communityApi.dislike(
                    authorization = "Bearer $accessToken",
                    response =  LikeAndDislikeRequestBody(
                        "COMMENT",
                        commentID,
                        null
                    )
                )
            }else{
                communityApi.like(
                    authorization = "Bearer $accessToken",
                    response =  LikeAndDislikeRequestBody(
                        "COMMENT",
                        commentID,
                        "LIKE"
                    )
                )
            }
        } catch (_: Exception) { }
    }

    // Utilities
    fun getUserID(): String = talvanorSharedPreferences.getCommunityUserID() ?: ""
    fun getUserName(): String = talvanorSharedPreferences.getDisplayName() ?: ""
    /**
     * True only when the given id equals the id cached at construction and the admin flag was set.
     */
    fun isAdmin(userID: String) = this.userID == userID && adminType

    // Polling Result
    fun viewPollResult(pollId: String) = flow {
        // Loading is emitted before the request starts. flowOn runs both emits and the network
        // call on the IO dispatcher.
        emit(Loading("View Polling "))
        emit(try {
            communityApi.ViewPollResult("Bearer $accessToken" , pollId) .run {
                    // On failure the error body is parsed as JSON and its "message" is taken. With
                    // no error body the message is "Unknown Error". A body that is not JSON, or
                    // that lacks "message", throws and ends in Error(null, exception).
                    if (isSuccessful) Success(body())
                    else Error(errorBody()?.string() ?.let { JSONObject(it) } ?.get("message") ?: "Unknown Error", null)
            }
        } catch (exception: Exception) {
            Error(null, exception)
        })
    }.flowOn(Dispatchers.IO)

    /**
     * answerId goes before pollId in the request.
     */
    suspend fun submitPoll(pollId: String, answerId: String) {
        try { communityApi.communityPollMark("Bearer $accessToken" , MarkPollAnswerRequest(answerId, pollId)) }
        catch (_: Exception) { }
    }

    /**
     * The sixth slot carries a fixed reason text, so every report sends the same message.
     */
    suspend fun reportPost(postID: String) {
        try {
            communityApi.markReport(
                authorization = "Bearer $accessToken",
                body =  LikeAndDislikeRequestBody(
                    "POST",
                    postID,
                    null,
                    null,
                    null,
                    "POST REPORTED BY USER"
                )
            )
        } catch (_: Exception) { }
    }

}
