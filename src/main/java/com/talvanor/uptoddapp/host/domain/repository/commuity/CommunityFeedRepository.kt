/*
 * Wraps community API calls with a Bearer token and subscription type taken from shared
 * preferences. The feed and stories calls hand back the raw Retrofit response and let exceptions
 * propagate. The single post lookup instead returns a flow of wrapped states. The featured experts
 * call returns null on failure. The token and subscription type are read lazily on first use and
 * then kept for the life of the instance.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoriesResponse
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONObject

import retrofit2.Response

class CommunityFeedRepository(
    private val application: Application,
    private val communityApi: TalvanorCommunityApi,
) {

    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    /**
     * Cached after the first read, so a subscription change made later is not picked up by this
     * repository.
     */
    private val subscriptionType by lazy {
        talvanorSharedPreferences.subscriptionType
    }

    /**
     * Cached after the first read like the subscription type, so every request from this instance
     * sends that same token.
     */
    private val accessToken by lazy {
        talvanorSharedPreferences.apiToken
    }


    /**
     * Non-2xx responses are returned unchanged for the caller to inspect, and network exceptions
     * are not caught here.
     */
    suspend fun communityFeedApi(page: Int, category: String?): Response<FeedPostResponse> {
        return communityApi.getCommunityPostApis(
            programType = subscriptionType, page = page, category = category, "Bearer $accessToken"
        )
    }

    suspend fun communityStoriesFeedApi(page: Int): Response<StoriesResponse> {
        return communityApi.getCommunityStoriesApis(
            page = page, programType = subscriptionType, "Bearer $accessToken"
        )
    }

    /**
     * Each collection runs the request again on the IO dispatcher and emits Loading, then exactly
     * one Success or Error.
     */
    fun getPostByIds(postID: String): Flow<ApiResponseWrapper<out Any>> {

        return flow {
            emit(ApiResponseWrapper.Loading("Loading Post"))
            emit(try {
                val response = communityApi.getCommunityPostApis(postID, "Bearer $accessToken")
                if (response.isSuccessful) {
                    ApiResponseWrapper.Success(response.body())

                } else {
                    // The error body is parsed as JSON and its message field goes with the HTTP
                    // code to showErrorCheck. A missing body gives a null message. A non-JSON body
                    // or a missing field throws and ends in the catch below.
                    ApiResponseWrapper.Error(
                        showErrorCheck(
                            message = response.errorBody()?.string()?.let { JSONObject(it) }?.get("message")
                                ?.toString(), statusCode = response.code()
                        ), null
                    )

                }
            } catch (e: Exception) {
                // Any exception here, including the JSON parsing errors above, is logged with the
                // user id, endpoint path and token. It then becomes an Error with no message.
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId,
                    e,"users/community/posts/{postid}",
                    accessToken
                )

                ApiResponseWrapper.Error(null, e)
            })

        }.flowOn(Dispatchers.IO)

    }

    /**
     * Exceptions become null, but an unsuccessful HTTP response is still returned as a Response.
     */
    suspend fun getCommunityFeatureAPi(): Response<FeatureExpertResponse>? {
        return try {
            communityApi.communityFeaturesApis(
                "Bearer $accessToken"
            )
        } catch (e: Exception) {
            null
        }
    }


}
