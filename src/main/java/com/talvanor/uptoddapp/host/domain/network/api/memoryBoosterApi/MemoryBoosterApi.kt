/*
 * Fetches one brain booster's details by inserting its numeric id into the path, with the caller's
 * token as the Authorization header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi

import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface MemoryBoosterApi {

    /**
     * For id 7, the request path is users/app-content/brain-boosters/7.
     */
    @GET("users/app-content/brain-boosters/{MemoryBoosterApi}")
    suspend fun getMemoryBoosterDetail(
        @Path("MemoryBoosterApi") id: Int,
        @Header("Authorization") token: String,
    ): Response<MemoryBoosterDetailResponse>

}
