/*
 * Declares the Retrofit calls for spl. Two GETs load the general data and the user's league data,
 * and a body-less POST extends the reward program. None of them sends a request body.
 */
package com.talvanor.uptoddapp.host.domain.network.api.spl

import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.domain.model.spl.user.SplUserParticipant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SplInterfaceApi {

    @GET("users/spl")
    suspend fun splResponseApis(
        @Header("Authorization") authorization: String
    ): Response<SplResponse>

    /**
     * When league is null, the lastLeague parameter is left out of the URL. When it is true or
     * false, the request sends lastLeague=true or lastLeague=false.
     */
    @GET("users/spl/league")
    suspend fun splResponseUserApis(
        @Header("Authorization") authorization: String,
        @Query("lastLeague") league: Boolean?
    ): Response<SplUserParticipant>

    @POST("users/toddy-coin-rewards/extend-program")
    suspend fun splProgramExtensionApis(
        @Header("Authorization") authorization: String
    ): Response<Unit>

}
