/*
 * Makes one authorized GET of users/app-content/poems. HTTP errors come back in the raw Response
 * rather than as exceptions, so the caller checks the status before reading PoemResponse.
 */
package com.talvanor.uptoddapp.host.domain.network.api.poem

import com.talvanor.uptoddapp.host.domain.model.poem.PoemResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface PoemApi {

    @GET("users/app-content/poems")
    suspend fun getPoemResponse(
        @Header("Authorization") authorization: String
    ):Response<PoemResponse>
}
