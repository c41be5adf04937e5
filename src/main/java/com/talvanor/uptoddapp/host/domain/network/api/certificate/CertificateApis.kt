/*
 * Retrofit calls for certificate upload tracking. A GET lists the tracked status, and a DELETE on
 * the same path sends a DeletePendingRewardsRequest body. Both use the caller's Authorization
 * header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.certificate

import com.talvanor.uptoddapp.host.domain.model.earncertficate.delete.DeletePendingRewardsRequest
import com.talvanor.uptoddapp.host.domain.model.earncertficate.model.EarnCertificateResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header

interface CertificateApis {


    @GET("users/upload-track-status")
    suspend fun getAllTrackCertificate(
        @Header("Authorization") authorization: String,
    ):
            Response<EarnCertificateResponse>

    @HTTP(method = "DELETE", path = "users/upload-track-status", hasBody = true)
    suspend fun trackDeleteVideoStatus(
        @Header("Authorization") authorization: String,
        @Body response: DeletePendingRewardsRequest
    ):
            Response<Unit>

}
