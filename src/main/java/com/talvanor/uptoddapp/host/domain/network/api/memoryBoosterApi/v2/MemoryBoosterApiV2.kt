/*
 * Fetches the whole brain-booster list from the collection path, which MemoryBoosterApi extends
 * with an id to fetch a single entry.
 */
package com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi.v2

import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.MemoryBoosterList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface MemoryBoosterApiV2 {

    @GET("users/app-content/brain-boosters")
    suspend fun getMemoryBooster(
        @Header("Authorization") token: String,
    ): Response<MemoryBoosterList>

}
