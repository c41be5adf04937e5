/*
 * Declares the authenticated daily plan calls: getDailyPlanner reads the plan, and
 * postDailyPlanner sends a bodiless PATCH for one item, with its Int id turned into the path
 * segment.
 */
package com.talvanor.uptoddapp.host.domain.network.api.expertchat.api.v2

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.todayplan.TodayPlanResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface TodayPlanApi {

    @PATCH("users/daily-plan/{itemID}")
    suspend fun postDailyPlanner(
        @Header("Authorization") authorization: String,
        @Path(value = "itemID") itemID: Int
    ): Response<DeliveryOrderResponse>

    @GET("users/daily-plan")
    suspend fun getDailyPlanner(
        @Header("Authorization") authorization: String
    ): Response<TodayPlanResponse>
}
