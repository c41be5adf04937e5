/*
 * Retrofit endpoints for webinars. The free listing and the users listing both parse into
 * WebinarResponse, so callers can share handling, while registration is a separate POST that
 * returns a JoinParentingWebinar.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.webinar

import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.domain.model.webinar.register.JoinParentingWebinar
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WebinarApi {


    @GET("intro-users/app-content/webinars")
    suspend fun getFreeWebinar(
        @Header("Authorization") authorization: String
    ): Response<WebinarResponse>


    @GET("users/webinars")
    suspend fun getWebinarApi(
        @Header("Authorization") authorization: String,
    ): Response<WebinarResponse>

    /**
     * This POST has no body; userId and webinarId travel as URL-encoded query parameters, e.g.
     * ?userId=u1&webinarId=7.
     */
    @POST("introUsers/registerForUpcomingLiveWebinar")
    suspend fun registerToFreeWebinar(
        @Query("userId") userId: String,
        @Query("webinarId") webinarId: Int,
        @Header("Authorization") authorization: String,
    ): Response<JoinParentingWebinar>

}
