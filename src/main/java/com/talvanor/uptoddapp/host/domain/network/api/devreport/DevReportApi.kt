/*
 * Declares the authenticated Retrofit calls behind the development report screens: fetching one
 * report, listing a baby's reports, rating a report and fetching certificates. Each call takes the
 * full Authorization header value from the caller and returns a Response, so HTTP error codes show
 * up through isSuccessful rather than as exceptions.
 */
package com.talvanor.uptoddapp.host.domain.network.api.devreport

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.BabyCertificateResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.rating.RatingRequest
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface DevReportApi {

    /**
     * Retrofit drops null query values from the URL, so this call reaches the same endpoint as
     * getDevelopmentReport with any subset of babyId, report id and program type.
     */
    @GET("users/milestones/report")
    suspend fun devReport(
        @Header("Authorization") authorization: String,
        @Query("babyId") babyId: String?,
        @Query("reportId") month: Int?,
        @Query("programType") programType: String?
    ): Response<DevReportResponse>

    @GET("users/milestones/all-reports")
    suspend fun getReportDetail(
        @Header("Authorization") authorization: String,
        @Query("babyId") babyId: String
    ): Response<ReportResponse>

    @GET("users/milestones/report")
    suspend fun getDevelopmentReport(
        @Header("Authorization") authorization: String,
        @Query("babyId") babyId: String,
        @Query("reportId") reportID: String
    ): Response<DevReportResponse>


    /**
     * The report identifier fills the path and the rating travels in the JSON body; with Unit, any
     * response body is discarded and only the status matters.
     */
    @PATCH("users/milestones/report/{devReport}")
    suspend fun submitRating(
        @Header("Authorization") authorization: String,
        @Path("devReport") devReport: String,
        @Body requestBody: RatingRequest
    ): Response<Unit>


    @GET("users/certificates")
    suspend fun getBabyCertificated(
        @Header("Authorization") authorization: String
    ): Response<BabyCertificateResponse>

}
