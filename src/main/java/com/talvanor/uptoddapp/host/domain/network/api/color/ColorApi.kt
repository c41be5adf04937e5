/*
 * A single Retrofit GET for users/app-content/colors that sends the caller's Authorization header
 * and returns the raw Response for the caller to check.
 */
package com.talvanor.uptoddapp.host.domain.network.api.color

import com.talvanor.uptoddapp.host.domain.model.color.ColorResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ColorApi {


    @GET("users/app-content/colors")
    suspend fun getColorApiInterface(
        @Header("Authorization") authorization: String,
    ):
            Response<ColorResponse>
}
