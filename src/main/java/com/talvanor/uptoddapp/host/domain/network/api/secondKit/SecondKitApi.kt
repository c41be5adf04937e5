/*
 * Declares one Retrofit call that places the next kit order. Although its name starts with get, it
 * is a POST that sends a SecondKitOrderRequest body and returns a DeliveryOrderResponse.
 */
package com.talvanor.uptoddapp.host.domain.network.api.secondKit

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.SecondKitOrderRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SecondKitApi {

    @POST("users/kits/next-kit")
    suspend fun getKitResponseApi(
        @Header("Authorization") authorization: String,
        @Body request: SecondKitOrderRequest,
    ): Response<DeliveryOrderResponse>

}
