/*
 * Declares the activity-podcast calls: listing all activities, fetching one by id, and posting
 * personalisation and language choices. Each call takes the Authorization header value and returns
 * the raw Response, so failed statuses must be checked by the caller. The two POST calls share
 * StorePersonaliseActivityResponse as their reply type.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.activitypodcast

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcastItem
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.ChangeLanguageFeature
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityRequest
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiResponse {
    @GET("users/app-content/activity-podcasts")
    suspend fun getAllActivity(
        @Header("Authorization") authorization: String
    ):Response<ActivityPodcastItem>

    /**
     * activityId fills the path segment. changeToOriginal is non-null, so every request carries
     * original=true or original=false.
     */
    @GET("users/app-content/activity-podcasts/{activityId}")
    suspend fun getActivityResponse(
        @Path("activityId") activityId: Long,
        @Header("Authorization") authorization: String, @Query("original") changeToOriginal:Boolean
    ):Response<ActivityDetailResponse>

    /**
     * The body is listed before the header here, which Retrofit accepts because it binds each
     * parameter by its annotation.
     */
    @POST("users/personalise-contents/activities")
    suspend fun submitQuestionApi(
        @Body request:StorePersonaliseActivityRequest,
        @Header("Authorization") authorization: String
    ):Response<StorePersonaliseActivityResponse>

    /**
     * Posts ChangeLanguageFeature to the languages path and parses the reply with the same type as
     * submitQuestionApi.
     */
    @POST("users/personalise-contents/languages")
    suspend fun changeTheLanguageFeature(
        @Body request:ChangeLanguageFeature,
        @Header("Authorization") authorization: String
    ):Response<StorePersonaliseActivityResponse>
}
