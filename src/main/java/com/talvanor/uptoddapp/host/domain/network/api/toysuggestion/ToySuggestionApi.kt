/*
 * Declares one Retrofit GET that loads the toy suggestions as a ToySuggestionResponse, using the
 * Authorization header value from the caller.
 */
package com.talvanor.uptoddapp.host.domain.network.api.toysuggestion

import com.talvanor.uptoddapp.host.domain.model.toysuggestion.ToySuggestionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ToySuggestionApi {

    @GET("users/app-content/toy-suggestions")
    suspend fun toySuggestionApi(
        @Header("Authorization") authorization: String
    ):Response<ToySuggestionResponse>

}
