/*
 * Declares four authenticated calls for masterclass and webinar scheduling. The two GETs fetch a
 * SuperDailySchedulePlan. The two POSTs send a SubmitMasterClassRequest and decode a
 * DeliveryOrderResponse, so registration and webinar changes share one request type and one
 * response type.
 */
package com.talvanor.uptoddapp.host.domain.network.api.masterclass

import com.talvanor.uptoddapp.host.domain.model.masterclass.SubmitMasterClassRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SubmitMasterClassApi {
    @POST("users/app-interactivity/register-masterclass")
    suspend fun submitMasterClass(
        @Header("Authorization") token: String,
        @Body request: SubmitMasterClassRequest
    ): Response<DeliveryOrderResponse>

    @GET("users/app-interactivity/masterclass")
    suspend fun getMasterClassSchedule(
        @Header("Authorization") token:String
    ):Response<SuperDailySchedulePlan>

    /**
     * programType is non-null, so the query parameter is always present; passing "p" requests
     * users/webinars/slots?programType=p, with the value URL-encoded.
     */
    @GET("users/webinars/slots")
    suspend fun getWebinarRegisterSlot(
        @Header("Authorization") token: String,
        @Query("programType") programType:String
    ):Response<SuperDailySchedulePlan>

    @POST("users/webinars/register")
    suspend fun submitWebinarChanges(
        @Header("Authorization") token: String,
        @Body request: SubmitMasterClassRequest
    ):Response<DeliveryOrderResponse>
}
