/*
 * Retrofit calls for grandmaa-tips remedies: a free list, plus single tips fetched by numeric ID
 * from either the intro-users path or the users path. Both single lookups parse into
 * SingleRemediesGrandTips.
 */
package com.talvanor.uptoddapp.host.domain.network.api.remides

import com.talvanor.uptoddapp.host.domain.model.grandmaatips.RemediesResponse
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.list.SingleRemediesGrandTips
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface RemediesApi {
    @GET("intro-users/app-content/grandmaa-tips")
    suspend fun getFreeRemediesApi(
        @Header("Authorization") authorization: String,
    ): Response<RemediesResponse>

    /**
     * item fills the {id} segment, e.g. 5 gives intro-users/app-content/grandmaa-tips/5.
     */
    @GET("intro-users/app-content/grandmaa-tips/{id}")
    suspend fun getFreeSingleRemediesApi(
        @Path("id") item: Int,
        @Header("Authorization") authorization: String,
    ): Response<SingleRemediesGrandTips>

    /**
     * Same shape as the lookup above, but under users/app-content.
     */
    @GET("users/app-content/grandmaa-tips/{id}")
    suspend fun getSingleRemediesApi(
        @Path("id") item: Int,
        @Header("Authorization") authorization: String,
    ): Response<SingleRemediesGrandTips>



}
