/*
 * Retrofit GETs for kit information: one call reads kit info with only the Authorization header,
 * and the other reads the toy details of one kit named in the query string.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem.KitToysItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface KitTutorials {
    @GET("users/kits/kit-info")
    suspend fun getKitInfoApi(
        @Header("Authorization") authorization: String
    ): Response<KitInfomationTutorials>


    /**
     * kitId is non-null, so every request carries a kitId query parameter.
     */
    @GET("users/kits/kit-toy-details")
    suspend fun getKitTOYInfoApi(
        @Header("Authorization") authorization: String,
        @Query("kitId") kitId:String
    ): Response<KitToysItemResponse>


}
