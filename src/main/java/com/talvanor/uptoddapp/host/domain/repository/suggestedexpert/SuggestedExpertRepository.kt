/*
 * Fetches pages of featured experts and sends follow or unfollow actions, using two injected APIs.
 * Both calls send a bearer header built from a token kept in shared preferences. The preferences
 * and the token are both loaded lazily on first use and then kept for the life of the repository.
 * Expert lists come back as the raw Retrofit response, while follow actions return nothing.
 */
package com.talvanor.uptoddapp.host.domain.repository.suggestedexpert

import android.app.Application
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.like.LikeAndDislikeRequestBody
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi
import com.talvanor.uptoddapp.host.domain.network.api.suggestedExpert.SuggestedExpertApi
import retrofit2.Response

class SuggestedExpertRepository(
    application: Application,
    private val api: SuggestedExpertApi,
    private val communityApi: TalvanorCommunityApi,
) {

    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }

    /**
     * The token is read once, on the first call that needs it, so a token stored later is not seen
     * by this instance.
     */
    private val accessToken: String by lazy { sharedPreferences.getApiToken() }

    /**
     * Returns the raw response without checking it, so the caller must test isSuccessful and the
     * body; a null searchTerm is passed to the API unchanged.
     */
    suspend fun getExpertList(searchTerm:String?, page:Int): Response<FeatureExpertResponse> {
        return api.communityFeaturesAllApis(
            authorization = "Bearer $accessToken",
            page = page,
            searchTerm = searchTerm
        )
    }

    /**
     * A true flg sends "FOLLOW" and a false one sends "UNFOLLOW"; of the leading body fields, only
     * the user ID is filled in.
     */
    suspend fun followOrUnFollow(userID: String?,flg: Boolean){
        try {
            communityApi.communityPostFollowAndUnFollow(
                authorization = "Bearer $accessToken",
                body = LikeAndDislikeRequestBody(
                    null, null, null, userID,
                    action = if (!flg) "UNFOLLOW" else "FOLLOW"
                )
            )
        }catch (e:Exception){
            // Failures are ignored; the caller gets no result either way.
        }
    }
}
