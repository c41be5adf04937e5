/*
 * Declares one Retrofit GET that loads the daily tips as a ShortVideoResponse for the
 * Authorization header value that the caller passes in.
 */
package com.talvanor.uptoddapp.host.domain.network.api.shortapi

import com.talvanor.uptoddapp.host.domain.model.dailytip.ShortVideoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ShortApi {

    @GET("users/app-content/daily-tips")
    suspend fun getShortApi(
        @Header("Authorization") authorization: String
    ): Response<ShortVideoResponse>

}
