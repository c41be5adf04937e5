/*
 * Fetches one page of reels. page is always sent, while a null itemId is dropped from the query,
 * e.g. page 2 with no item requests users/reels?page=2.
 */
package com.talvanor.uptoddapp.host.domain.network.api.reels

import com.talvanor.uptoddapp.host.domain.model.reels.ReelsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ReelApi {

    @GET("users/reels")
    suspend fun reelsDataApi(
        @Header("Authorization") token : String,
        @Query("page") pg : Int,
        @Query("itemId") itemId : String?
    ) : Response<ReelsResponse>
}
