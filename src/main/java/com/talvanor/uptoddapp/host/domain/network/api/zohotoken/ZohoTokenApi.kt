/*
 * Declares one Retrofit GET to the support authorization endpoint. It returns a SupportResponse
 * for the Authorization header value that the caller passes in.
 */
package com.talvanor.uptoddapp.host.domain.network.api.zohotoken

import com.talvanor.uptoddapp.host.domain.model.support.SupportResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ZohoTokenApi {

    @GET("users/support-jwt-authorization")
    suspend fun zohoApiResponse(
        @Header("Authorization") authorization: String
    ): Response<SupportResponse>

}
