/*
 * Fetches paged follower and following lists for a target user and sends follow or unfollow
 * actions. Each call uses a Bearer token read lazily from shared preferences. The class also
 * answers whether an id is the logged-in user and what the subscription type is.
 */
package com.talvanor.uptoddapp.host.domain.repository.commuity

import android.app.Application

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.FollowingAndFollowerResponse
import com.talvanor.uptoddapp.host.domain.model.community.like.LikeAndDislikeRequestBody
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi

import retrofit2.Response

class CommunityUserFollowerRepo(application: Application, private val communityApi: TalvanorCommunityApi) {

    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }


    /**
     * Read once on first use and then reused by every call from this instance.
     */
    private val accessToken by lazy {
        talvanorSharedPreferences.apiToken

    }

    suspend fun communityGetUserFollower(
        page: Int, targetUserID: String
    ): Response<FollowingAndFollowerResponse> {
        return communityApi.communityFollowApis("Bearer $accessToken", targetUserID, page)
    }

    suspend fun communityGetUserFollowing(
        page: Int, targetUserID: String
    ): Response<FollowingAndFollowerResponse> {
        return communityApi.communityFollowingApis("Bearer $accessToken", targetUserID, page)
    }


    /**
     * The flag maps true to FOLLOW and false to UNFOLLOW. Both the response and any exception are
     * discarded, so the caller gets no result.
     */
    suspend fun followOrUnFollow(userID: String, flg: Boolean) {
        try {
            communityApi.communityPostFollowAndUnFollow(
                "Bearer $accessToken", LikeAndDislikeRequestBody(
                    null, null, null, userID, action = if (flg) "FOLLOW" else "UNFOLLOW"
                )
            )
        } catch (_: Exception) {

        }

    }

    /**
     * Compares against the preferences userId, not the communityUserID that AuthCommunityRepo
     * uses.
     */
    fun isLoginUser(id: String?): Boolean {
        return talvanorSharedPreferences.userId == id
    }

    /**
     * Unlike the token, this is read from preferences on every call.
     */
    fun programType(): String {
        return talvanorSharedPreferences.subscriptionType

    }


}
