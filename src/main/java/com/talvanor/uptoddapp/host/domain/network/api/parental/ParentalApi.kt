/*
 * Makes one authorized GET to users/prenatal-to-postnatal. The caller gets the raw Response and
 * must check its status before reading the OnBoardingResponse body.
 */
package com.talvanor.uptoddapp.host.domain.network.api.parental

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ParentalApi {
    @GET("users/prenatal-to-postnatal")
    suspend fun submitParentalApi(
        @Header("Authorization") authorization: String
    ):Response<OnBoardingResponse>
}
