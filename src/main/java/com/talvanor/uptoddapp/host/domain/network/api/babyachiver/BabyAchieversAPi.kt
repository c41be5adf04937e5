/*
 * Declares the Retrofit calls under users/shine-togethers. One GET reads status filtered by type,
 * another GET fetches the signed-url response, and a POST sends a BodyAchieversRequest. Each call
 * takes the Authorization header value from the caller and returns the raw Response. Callers check
 * the status themselves, because an error code does not throw.
 */
package com.talvanor.uptoddapp.host.domain.network.api.babyachiver

import com.talvanor.uptoddapp.host.domain.model.babyachiver.BabyAchieversResponse
import com.talvanor.uptoddapp.host.domain.model.babyachiver.submit.BodyAchieversRequest
import com.talvanor.uptoddapp.host.domain.model.babyachiver.uploadvideo.UploadBabyAchieverVideo
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BabyAchieversAPi {

    @GET("users/shine-togethers")
    suspend fun getBabyAchieverStatus(
        @Header("Authorization") authorization: String,
        @Query("type") type: String,
    ): Response<BabyAchieversResponse>

    @GET("users/shine-togethers/signed-url")
    suspend fun getBabyAchieverShineTogether(
        @Header("Authorization") authorization: String,
    ): Response<UploadBabyAchieverVideo>

    /**
     * This POST shares its path with the status GET, so only the HTTP verb tells the two requests
     * apart.
     */
    @POST("users/shine-togethers")
    suspend fun getBabyAchieverSubmit(
        @Header("Authorization") authorization: String,
        @Body request: BodyAchieversRequest
    ): Response<DeliveryOrderResponse>

}
