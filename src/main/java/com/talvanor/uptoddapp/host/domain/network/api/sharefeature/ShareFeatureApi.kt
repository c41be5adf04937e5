/*
 * Declares one Retrofit POST that sends a ShareFeature body to record a feature share. It returns
 * no body, so success shows only in the status code.
 */
package com.talvanor.uptoddapp.host.domain.network.api.sharefeature

import com.talvanor.uptoddapp.host.domain.model.sharefeature.ShareFeature
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ShareFeatureApi {

    @POST("users/feature-shares")
    suspend fun shareFeatureType(
        @Header("Authorization") authorization: String,
        @Body request: ShareFeature
    ): Response<Unit>

}
