/*
 * Declares one Retrofit GET that fetches the remedies content as a RemediesResponse, sending the
 * Authorization header value that the caller passes in.
 */
package com.talvanor.uptoddapp.host.domain.network.api.remides.v2

import com.talvanor.uptoddapp.host.domain.model.grandmaatips.RemediesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface RemediesV2Api {

    @GET("users/app-content/grandmaa-tips")
    suspend fun getRemediesApi(
        @Header("Authorization") authorization: String
    ): Response<RemediesResponse>

}
