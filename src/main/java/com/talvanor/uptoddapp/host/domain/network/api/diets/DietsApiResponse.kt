/*
 * Declares a single authenticated GET for the diets content, returning the raw Response so the
 * caller checks status and body.
 */
package com.talvanor.uptoddapp.host.domain.network.api.diets

import com.talvanor.uptoddapp.host.domain.model.diets.DietResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface DietsApiResponse {

        @GET("users/app-content/diets")
        suspend fun dietsResponseApi(
            @Header("Authorization") authorization: String
        ): Response<DietResponse>
}
