/*
 * Declares one Retrofit GET that loads the yoga content as a YogaResponse for the Authorization
 * header value the caller supplies.
 */
package com.talvanor.uptoddapp.host.domain.network.api.yoga

import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface YogaApi {

    @GET("users/app-content/yogas")
    suspend fun getYogaApiInterface(
        @Header("Authorization") authorization: String
    ): Response<YogaResponse>

}
