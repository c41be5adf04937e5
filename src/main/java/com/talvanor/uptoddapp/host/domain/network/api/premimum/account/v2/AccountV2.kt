/*
 * Declares the second set of account calls: reading account and per-baby information, updating
 * profile and baby records, and two daily-check reads. Profile and baby updates each come in a
 * JSON form and a multipart image form on the same PATCH path, so the caller picks the function by
 * what it is sending. All calls take the Authorization header value and return the raw Response
 * for the caller to check.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.account.v2

import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.domain.model.account.baby.BabyInformationResponse
import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountV2 {
    /**
     * When programType is null, Retrofit leaves the query parameter out, so the request goes to
     * plain users/account.
     */
    @GET("users/account")
    suspend fun getAccountResponse(
        @Header("Authorization") authorization: String,
        @Query("programType") programType: String?
    ):Response<AccountInformationResponse>

    /**
     * babyId replaces {query} after URL encoding; for example, "42" gives users/babies/42.
     */
    @GET("users/babies/{query}")
    suspend fun getBabyDetailResponse(
        @Header("Authorization") authorization: String,
        @Path("query") babyId: String
    ):Response<BabyInformationResponse>

    @PATCH("users/my-profile")
    suspend fun updateAccountApi(
                                @Header("Authorization") authorization: String,
                                 @Body date: UserDetailUpdate
    ):Response<DeliveryOrderResponse>

    /**
     * The annotation gives no part name, so the MultipartBody.Part built by the caller must carry
     * its own name, filename and content type.
     */
    @Multipart
    @PATCH("users/my-profile")
    suspend fun updateAccountProfileApi(
                                @Header("Authorization") authorization: String,
                                 @Part image: MultipartBody.Part
    ):Response<DeliveryOrderResponse>

    /**
     * Retrofit binds parameters by annotation, not position, so the body listed before the {query}
     * path value is fine.
     */
    @PATCH("users/babies/{query}")
    suspend fun updateInformation(
                                  @Header("Authorization") authorization: String,
                                     @Body baby: UpdateBabyInformationRequest,
                                     @Path("query") babyId: String
    ):Response<DeliveryOrderResponse>

    @Multipart
    @PATCH("users/babies/{query}")
    suspend fun updateBabyProfileInformation(
                                  @Header("Authorization") authorization: String,
                                  @Part image: MultipartBody.Part, @Path("query") babyId: String
    ):Response<DeliveryOrderResponse>

    /**
     * Unlike the prenatal check below, this call requires a timestamp query value.
     */
    @GET("users/daily-check")
    suspend fun getDailyCheckApi(
                                 @Header("Authorization") authorization: String, @Query("timestamp") timeStamp: String):Response<DailyCheckResponse>

    @GET("users/daily-check-prenatal")
    suspend fun getParentalDailyCheckResponse(
                                 @Header("Authorization") authorization: String):Response<PrentalDailyCheckResponse>
}
