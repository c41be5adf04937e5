/*
 * Fetches milestone trackers for one month, passing the month as the targetMonth query value and
 * the token as the Authorization header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.milestoneTracker

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MilestoneTrackerApi {

    /**
     * The month is a plain String, so nothing here checks its format before it is sent.
     */
    @GET("users/app-content/milestone-trackers")
    suspend fun getMileStoneTrackerApi(
        @Header("Authorization") token: String,
        @Query("targetMonth") trackerMonth: String,
        ): Response<MilestoneResponse>
}
