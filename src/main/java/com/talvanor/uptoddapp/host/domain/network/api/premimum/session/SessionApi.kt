/*
 * Two Retrofit GETs that parse recorded sessions into the same SessionResponse type, so one model
 * handles both. getFreeSessionResponse reads the intro-users path and getListOfSessionFetchApi
 * reads the users path, and each is authorised by the caller's header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.session

import com.talvanor.uptoddapp.host.domain.model.session.SessionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface SessionApi {
    @GET("intro-users/app-content/recorded-sessions")
    suspend fun getFreeSessionResponse(
        @Header("Authorization") authorization: String
    ): Response<SessionResponse>


    @GET("users/app-content/recorded-sessions")
    suspend fun getListOfSessionFetchApi(
        @Header("Authorization") authorization : String
    ) : Response<SessionResponse>
}
