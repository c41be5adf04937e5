/*
 * Declares the Retrofit endpoints for routines: a GET that loads them and a POST that sends a
 * RoutineMarkComplete body to record completion. Each call is authorized by a header value that
 * the caller supplies.
 */
package com.talvanor.uptoddapp.host.domain.network.api.routines

import com.talvanor.uptoddapp.host.domain.model.routines.RoutinesResponse
import com.talvanor.uptoddapp.host.domain.model.routines.markcomplete.RoutineMarkComplete
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RoutinesApi {
    @GET("users/routines")
    suspend fun getRoutines(
        @Header("Authorization") authorization: String,
    ): Response<RoutinesResponse>

    /**
     * The response type is Unit, so the call returns no body, and callers learn whether the
     * marking worked only from the status code.
     */
    @POST("users/routines/completed")
    suspend fun markCompleteRoutines(
        @Header("Authorization") authorization: String,
        @Body data: RoutineMarkComplete
    ): Response<Unit>
}
