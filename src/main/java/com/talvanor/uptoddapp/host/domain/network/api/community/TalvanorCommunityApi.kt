/*
 * Declares the Retrofit calls for the community feature: feeds, stories, profiles, follows,
 * reactions, comments, polls and reports. Each method is a suspend call that takes the caller's
 * full Authorization header value and returns the raw Response. An error status therefore arrives
 * as an unsuccessful Response to check, not as a thrown exception. Several paths are reused with
 * different HTTP verbs, so the verb alone decides the action. Paged lists take the page number as
 * an Int query.
 */
package com.talvanor.uptoddapp.host.domain.network.api.community

import com.talvanor.uptoddapp.host.domain.model.community.comment.CommentResponseBody
import com.talvanor.uptoddapp.host.domain.model.community.comment.createcomment.CreateCommentRequest
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.FollowingAndFollowerResponse
import com.talvanor.uptoddapp.host.domain.model.community.like.LikeAndDislikeRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.CreateCommunityPost
import com.talvanor.uptoddapp.host.domain.model.community.post.markpoll.MarkPollAnswerRequest
import com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll.PollResultResponse
import com.talvanor.uptoddapp.host.domain.model.community.story.MarkedStories
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoriesResponse
import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.CreateStoriesRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.domain.model.success.SucessProgramResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TalvanorCommunityApi {

    /**
     * Retrofit drops a null category from the URL, so null asks for the feed without a category
     * filter. This method shares its name with the single-post overload further down, and Kotlin
     * tells the two apart by their parameter lists.
     */
    @GET("users/community/posts")
    suspend fun getCommunityPostApis(
        @Query("programType") programType: String,
        @Query("page") page: Int,
        @Query("category") category: String?,
        @Header("Authorization") authorization: String,
    ): Response<FeedPostResponse>


    /**
     * With Response<Unit>, any response body is discarded, so callers act on the status code
     * alone.
     */
    @POST("users/community/stories")
    suspend fun createStoriesApis(
        @Header("Authorization") authorization: String,
        @Body response: CreateStoriesRequestBody
    ): Response<Unit>


    @GET("users/community/featured-experts")
    suspend fun communityFeaturesApis(
        @Header("Authorization") authorization: String,
    ): Response<FeatureExpertResponse>

    /**
     * Uses the same query names as the feed call but puts page first. Retrofit keys queries by
     * name, so argument order does not change the request.
     */
    @GET("users/community/stories")
    suspend fun getCommunityStoriesApis(
        @Query("page") page: Int,
        @Query("programType") programType: String,
        @Header("Authorization") authorization: String,
    ): Response<StoriesResponse>

    /**
     * The follower list here and the followee list below take the same targetUserId and page
     * queries and share FollowingAndFollowerResponse; only the path differs.
     */
    @GET("users/community/profile/follower")
    suspend fun communityFollowApis(
        @Header("Authorization") authorization: String,
        @Query("targetUserId") targetUserId: String,
        @Query("page") page: Int,
    ): Response<FollowingAndFollowerResponse>

    @GET("users/community/profile/followee")
    suspend fun communityFollowingApis(
        @Header("Authorization") authorization: String,
        @Query("targetUserId") targetUserId: String,
        @Query("page") page: Int,
    ): Response<FollowingAndFollowerResponse>


    /**
     * The profile call and the profile feed below both key on targetUserId. The feed adds a page
     * number and returns the same FeedPostResponse type as the main feed.
     */
    @GET("users/community/profile")
    suspend fun getCommunityProfile(
        @Query("targetUserId") userID: String,
        @Header("Authorization") authorization: String,
    ): Response<UserInfoRequestBody>

    @GET("users/community/posts/profile-feed")
    suspend fun getCommunityProfileApis(
        @Query("targetUserId") userID: String,
        @Query("page") page: Int,
        @Header("Authorization") authorization: String,
    ): Response<FeedPostResponse>

    /**
     * like and dislike send the same LikeAndDislikeRequestBody to users/community/reactions; only
     * the verb differs, POST here and DELETE below.
     */
    @POST("users/community/reactions")
    suspend fun like(
        @Header("Authorization") authorization: String,
        @Body response: LikeAndDislikeRequestBody
    ): Response<Unit>

    /**
     * This is the only community write that also takes programType, sent as a query next to the
     * JSON body. It returns SucessProgramResponse instead of Unit.
     */
    @POST("users/community/posts")
    suspend fun createPost(
        @Header("Authorization") authorization: String,
        @Body response: CreateCommunityPost,
        @Query("programType") programType: String,
    ): Response<SucessProgramResponse>


    @HTTP(method = "DELETE", path = "users/community/reactions", hasBody = true)
    suspend fun dislike(
        @Header("Authorization") authorization: String,
        @Body response: LikeAndDislikeRequestBody
    ): Response<Unit>

    /**
     * The POST to mark-viewed and the PATCH below on users/community/stories both take a
     * MarkedStories body.
     */
    @POST("users/community/stories/mark-viewed")
    suspend fun storiesMarkAPi(
        @Header("Authorization") authorization: String,
        @Body response: MarkedStories
    ): Response<Unit>

    @PATCH("users/community/stories")
    suspend fun deleteStoriesAPi(
        @Header("Authorization") authorization: String,
        @Body response: MarkedStories
    ): Response<Unit>

    /**
     * CreateCommentRequest is the body type for the POST, PATCH and DELETE on comments, and for
     * the post DELETE. The result here is Response<Any>, so the body's runtime shape depends on
     * the installed converter.
     */
    @POST("users/community/comments")
    suspend fun createComments(
        @Header("Authorization") authorization: String,
        @Body response: CreateCommentRequest
    ): Response<Any>

    @PATCH("users/community/comments")
    suspend fun editComments(
        @Header("Authorization") authorization: String,
        @Body response: CreateCommentRequest
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "users/community/posts", hasBody = true)
    suspend fun deletePost(
        @Header("Authorization") authorization: String,
        @Body response: CreateCommentRequest
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "users/community/comments", hasBody = true)
    suspend fun deleteComments(
        @Header("Authorization") authorization: String,
        @Body response: CreateCommentRequest
    ): Response<Unit>

    /**
     * Retrofit fills {postid} from id and URL-encodes the value, so an id containing a slash stays
     * one path segment.
     */
    @GET("users/community/posts/{postid}")
    suspend fun getCommunityPostApis(
        @Path("postid") id: String,
        @Header("Authorization") authorization: String,
    ): Response<FetchSinglePostResponse>

    /**
     * Poll answers are posted as a MarkPollAnswerRequest; results are read by pollId through
     * ViewPollResult below.
     */
    @POST("users/community/posts/poll-answer")
    suspend fun communityPollMark(
        @Header("Authorization") authorization: String,
        @Body response: MarkPollAnswerRequest
    ): Response<Unit>

    @GET("users/community/posts/poll-result")
    suspend fun ViewPollResult(
        @Header("Authorization") authorization: String,
        @Query("pollId") polls: String
    ): Response<PollResultResponse>


    /**
     * Reuses LikeAndDislikeRequestBody, as markReport below also does, so one body type reaches
     * reactions, follows and reports.
     */
    @POST("users/community/profile/follow")
    suspend fun communityPostFollowAndUnFollow(
        @Header("Authorization") authorization: String,
        @Body body: LikeAndDislikeRequestBody
    ): Response<Unit>


    @POST("users/community/report")
    suspend fun markReport(
        @Header("Authorization") authorization: String,
        @Body body: LikeAndDislikeRequestBody
    ): Response<Unit>

    /**
     * Replies are fetched per parent comment. feature and itemId pick the item as in
     * showAllComments, parentId picks the comment, and page steps through the replies.
     */
    @GET("users/community/comments/replies")
    suspend fun showAllRepliesComments(
        @Header("Authorization") authorization: String,
        @Query("feature") feature: String,
        @Query("itemId") itemID: String,
        @Query("parentId") commentID: String,
        @Query("page") page: Int,
    ): Response<CommentResponseBody>


    /**
     * Returns the top-level comments for an item, paged by page. Their replies come from
     * showAllRepliesComments, using the same feature and itemId plus a parentId.
     */
    @GET("users/community/comments")
    suspend fun showAllComments(
        @Header("Authorization") authorization: String,
        @Query("feature") feature: String,
        @Query("itemId") itemID: String,
        @Query("page") page: Int,
    ): Response<CommentResponseBody>

}
