/*
 * A single Retrofit GET that loads the baby growth timeline using the caller's Authorization
 * header value.
 */
package com.talvanor.uptoddapp.host.domain.network.api.babygrowth

import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.BabyGrowthTimelineResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BabyGrowthTimeline {

    @GET("users/baby-future-journey")
    suspend fun babyTimeLineApi(
        @Header("Authorization") authorization: String,
        @Query("babyId") babyId: String? = null
    ): Response<BabyGrowthTimelineResponse>
}
