/*
 * Declares the authenticated read and update pair for the user excellence resource. The GET is
 * filtered by a required programType query, and the PATCH sends an ExcellenceRequestBody to the
 * same path with a Unit result, so only the status matters.
 */
package com.talvanor.uptoddapp.host.domain.network.api.excellence

import com.talvanor.uptoddapp.host.domain.model.excellence.excellence.ExcellenceRequestBody
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface ExcellenceApi {
    @GET("users/user-excellence")
    suspend fun getExcellenceResponse(
        @Header("Authorization") authorization: String,
        @Query("programType") programType: String
    ): Response<ExcellenceFeedResponse>

    @PATCH("users/user-excellence")
    suspend fun submitExcellenceResponse(
        @Header("Authorization") authorization: String,
        @Body request: ExcellenceRequestBody
    ): Response<Unit>
}
