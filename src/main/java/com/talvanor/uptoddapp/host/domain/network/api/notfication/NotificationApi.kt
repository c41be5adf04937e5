/*
 * Reads notifications a page at a time and marks them viewed, using GET and PATCH respectively on
 * the same users/notifications path.
 */
package com.talvanor.uptoddapp.host.domain.network.api.notfication

import com.talvanor.uptoddapp.host.domain.model.notfication.NotificationResponse
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface NotificationApi {
    /**
     * Retrofit drops a null query value, so a null programType sends only page; for example, page
     * 2 gives users/notifications?page=2.
     */
    @GET("users/notifications")
    suspend fun getNotificationResponse(
        @Header("Authorization") token: String,
        @Query("programType") programType: String?,
        @Query("page") page: Int
    ): Response<NotificationResponse>

    /**
     * Returns DeliveryOrderResponse, the same type that the masterclass registration calls decode.
     */
    @PATCH("users/notifications")
    suspend fun setNotificationIsViewed(
        @Header("Authorization") token: String,
        @Body request: NotificationRequest,
    ): Response<DeliveryOrderResponse>

}
