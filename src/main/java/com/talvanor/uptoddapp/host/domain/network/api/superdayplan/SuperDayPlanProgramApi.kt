/*
 * Declares the Retrofit calls for the daily plans. Both use the same path: a GET loads the plans,
 * and a PATCH sends a MarkSuperRequest body to mark a plan. Both calls need the Authorization
 * header value.
 */
package com.talvanor.uptoddapp.host.domain.network.api.superdayplan

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.SuperDailyPlanResponse
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.mark.MarkSuperRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface SuperDayPlanProgramApi {
    /**
     * When day is null, the day parameter is left out of the query.
     */
    @GET("super-daily-users/app-content/plans")
    suspend fun superDayPlanProgramApi(
        @Header("Authorization") authorization: String,
        @Query("day") day: Int?
    ): Response<SuperDailyPlanResponse>

    /**
     * This call uses the same path as the GET above. Here the HTTP method is PATCH, and the
     * MarkSuperRequest body decides what changes.
     */
    @PATCH("super-daily-users/app-content/plans")
    suspend fun superDailyPostMarkPlan(
        @Header("Authorization") authorization: String,
        @Body data: MarkSuperRequest,
    ): Response<MarkFeatureResponse>

}
