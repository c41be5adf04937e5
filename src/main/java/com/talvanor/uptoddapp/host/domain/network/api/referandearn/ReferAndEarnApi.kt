/*
 * Retrofit calls for refer-and-earn, arranged as pairs. The methods named Free use intro-users
 * paths and the others use users paths, with the same request and response types on both sides, so
 * a caller can switch between them by method alone.
 */
package com.talvanor.uptoddapp.host.domain.network.api.referandearn

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ReferAndEarnApi {
    /**
     * Both POSTs send a ReferAndEarnRequest body and parse the reply as DeliveryOrderResponse.
     */
    @POST("intro-users/refer-earns")
    suspend fun submitFreeReferResponse(
        @Header("Authorization") authorization: String,
        @Body request: ReferAndEarnRequest
    ) : Response<DeliveryOrderResponse>

    @POST("users/refer-earns")
    suspend fun setReferResponse(
        @Header("Authorization") authorization: String,
        @Body request: ReferAndEarnRequest
    ) : Response<DeliveryOrderResponse>

    /**
     * Both GETs read referral data into ReferAndEarnResponse, sending only the Authorization
     * header.
     */
    @GET("intro-users/refer-earns")
        suspend fun getFreeReferResponse(
        @Header("Authorization") authorization: String
    ) : Response<ReferAndEarnResponse>

    @GET("users/refer-earns")
    suspend fun getReferResponse(
        @Header("Authorization") authorization: String
    ) : Response<ReferAndEarnResponse>
}
