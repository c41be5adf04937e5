/*
 * Wraps the two community APIs for one signed-in user, adding the Bearer token to every call. A
 * post with media needs these steps in order: createCommunityPostCommunity gets signed URLs,
 * retrieveFile or getVideoBitmapAndSaveToFile puts the media in the cache, uploadFilesVideo PUTs
 * each file, and then createCommunityPostPost or createStories names the uploaded keys. Only the
 * profile fetch wraps its outcome in ApiResponseWrapper; the other calls return the raw Response,
 * null, or nothing.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.like.LikeAndDislikeRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.CreateCommunityPost
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.FilesPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FilesRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.story.MarkedStories
import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.CreateStoriesRequestBody
import com.talvanor.uptoddapp.host.domain.model.success.SucessProgramResponse
import com.talvanor.uptoddapp.host.domain.network.api.community.CommunityApi
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * A community member's side of the community: their profile and posts, what they post (the
 * media is first uploaded to signed URLs, then the post or story names the uploaded keys) and
 * their reactions to stories.
 */
class CommunityUserRepository(
    application: Application,
    private val apiService: CommunityApi,
    private val talvanorCommunityApi: TalvanorCommunityApi
) {
    /**
     * Read on first use, so constructing the repository touches no preferences.
     */
    private val talvanorSharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    /**
     * The token and the subscription type are each read once, on first use, and kept for the
     * repository's lifetime; a value saved later is not seen by this instance.
     */
    private val accessToken by lazy { talvanorSharedPreferences.getApiToken() }
    private val subscriptionType by lazy { talvanorSharedPreferences.getSubscriptionType() }

    /**
     * Emits Loading, then Success with the UserInfoRequestBody or Error with the server's message.
     */
    fun getCommunityUserProfile(userId: String): Flow<ApiResponseWrapper<*>> = flow {
        // Loading is emitted before any network work, so a collector can show progress at once.
        emit(ApiResponseWrapper.Loading("Loading Profile..."))
        val result = try {
            val response = talvanorCommunityApi.getCommunityProfile(userId, "Bearer $accessToken")
            if (response.isSuccessful && response.body() != null) {
                ApiResponseWrapper.Success(response.body())
            } else {
                // The error body is read as JSON and its message field is taken. A body that is
                // not JSON, or that lacks message, throws here and lands in the catch below as an
                // Error carrying the exception.
                val errorMessage = response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")?.toString()
                ApiResponseWrapper.Error(showErrorCheck(errorMessage, response.code()), null)
            }
        } catch (e: Exception) {
            // Any failure, from the network or from parsing, is logged with the user id, the
            // endpoint name and the token before it becomes an Error without a message.
            logCustomErrorMessage(talvanorSharedPreferences.userId, e, "users/community/profile", accessToken)
            ApiResponseWrapper.Error(null, exception = e)
        }
        // Emitting outside the try keeps an exception thrown by the collector from being caught
        // and turned into an Error.
        emit(result)
    }.flowOn(Dispatchers.IO)

    /** One page of the posts the given member wrote. */
    suspend fun communityUserFeedPost(userId: String, page: Int): Response<FeedPostResponse> =
        talvanorCommunityApi.getCommunityProfileApis(userId, page, "Bearer $accessToken")

    /** Asks for one signed upload URL (and storage key) per file. */
    suspend fun createCommunityPostCommunity(body: FilesRequestBody): Response<FilesPostResponse> =
        apiService.createPostAttachment("Bearer $accessToken", body)

    /** Creates a post in the user's program; null when the request could not be made. */
    suspend fun createCommunityPostPost(post: CreateCommunityPost): Response<SucessProgramResponse>? = try {
        // An HTTP error still comes back as a Response; only an exception, such as no connection,
        // gives null, and the exception itself is dropped.
        talvanorCommunityApi.createPost("Bearer $accessToken", post, subscriptionType)
    } catch (e: Exception) {
        null
    }

    /**
     * There is no catch here: a failure to make the request is thrown to the caller.
     */
    suspend fun createStories(body: CreateStoriesRequestBody): Response<Unit> =
        talvanorCommunityApi.createStoriesApis("Bearer $accessToken", body)

    /**
     * The reply is discarded, and exceptions reach the caller; the same holds for markStories.
     */
    suspend fun deletedStory(storyId: String) {
        talvanorCommunityApi.deleteStoriesAPi("Bearer $accessToken", MarkedStories(storyId))
    }

    suspend fun markStories(storyId: String) {
        talvanorCommunityApi.storiesMarkAPi("Bearer $accessToken", MarkedStories(storyId))
    }

    /** A true flg likes the story; false takes the like back. */
    suspend fun storiesLikeAndDislike(storyId: String, flg: Boolean) {
        // A like sends the reaction LIKE; taking it back goes to a separate endpoint with a null
        // reaction.
        if (flg) {
            talvanorCommunityApi.like("Bearer $accessToken", LikeAndDislikeRequestBody("STORY", storyId, "LIKE"))
        } else {
            talvanorCommunityApi.dislike("Bearer $accessToken", LikeAndDislikeRequestBody("STORY", storyId, null))
        }
    }

    /**
     * PUTs the file to a signed URL with its content type. The signed URL carries its own
     * authorisation, so no token is sent. Null when the request could not be made.
     */
    suspend fun uploadFilesVideo(url: String, file: File, type: String): okhttp3.Response? = withContext(Dispatchers.IO) {
        try {
            // The body streams from the file when it is sent; a type OkHttp cannot parse becomes a
            // null media type, so the PUT carries no content type.
            val request = Request.Builder()
                .url(url)
                .put(file.asRequestBody(type.toMediaTypeOrNull()))
                .build()
            // execute blocks until the reply arrives, which is why this runs on the IO dispatcher;
            // the caller gets the open Response and must close it to free the connection.
            ApiService.client.newCall(request).execute()
        } catch (e: Exception) {
            null
        }
    }

    /** Copies the picked media into the cache under its own file name; null if it cannot be read. */
    suspend fun retrieveFile(context: Context, uri: Uri?, fileName: String, fileType: String): File? = withContext(Dispatchers.IO) {
        try {
            val file = File(context.cacheDir, fileName)
            // A null uri throws at uri!! and is caught, giving null, and a null stream also
            // returns null. A cache file with the same name is overwritten.
            context.contentResolver.openInputStream(uri!!)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return@withContext null
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Saves the first frame of a picked video as a webp thumbnail in the cache. Returns the
     * thumbnail's file name, "<video name>_thumbnail.webp", under which its signed URL was asked
     * for, with the file; null if no frame can be read.
     */
    suspend fun getVideoBitmapAndSaveToFile(uri: Uri?, context: Context): Pair<String, File?>? = withContext(Dispatchers.IO) {
        // Released in finally on every path, including the early null return and any exception.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri!!)
            val frame = retriever.frameAtTime ?: return@withContext null
            // The name is the last segment without its extension: clip.mp4 gives
            // clip_thumbnail.webp and 1234 gives 1234_thumbnail.webp, while a uri with no path
            // gives null_thumbnail.webp.
            val name = "${uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.')}_thumbnail.webp"
            val file = File(context.cacheDir, name)
            // The frame is saved as lossy WebP at quality 80, and the stream is closed even if
            // compression fails.
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.WEBP, 80, it) }
            name to file
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
