/*
 * Declares account-management calls: logout, marking the account for deletion, reading and writing
 * addresses, baby and profile updates, app rating, and two daily-check reads keyed by a timestamp
 * query. Each call takes the ready-made Authorization header value and returns Retrofit's raw
 * Response, so failed statuses must be checked by the caller. Most write calls share
 * DeliveryOrderResponse as their reply type, whatever they change.
 */
package com.talvanor.uptoddapp.host.domain.network.api.premimum.account

import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddressResponse
import com.talvanor.uptoddapp.host.domain.model.account.logout.create.AccountResponseInfo
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UpdateInstaHandle
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewResponse
import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {
    /**
     * Response<Unit> means only the status and headers are used; any body the server sends is
     * discarded.
     */
    @PATCH("users/logout")
    suspend fun getAccountLogoutResponse(
                                 @Header("Authorization") authorization: String,
                                         @Body request: AccountResponseInfo
    ):Response<Unit>

    /**
     * Sends no body, so the Authorization header alone identifies the account.
     */
    @PATCH("users/delete")
    suspend fun markAccountDelete(
        @Header("Authorization") authorization: String
    ):Response<DeliveryOrderResponse>

    /**
     * Sends the same UpdateAddress body as updateUsersAddressApi, but PATCHes it to
     * users/my-address; that call POSTs to users/user-address, so callers choose by endpoint, not
     * by payload.
     */
    @PATCH("users/my-address")
    suspend fun updateAddressApi(
        @Header("Authorization") authorization: String,
        @Body data:UpdateAddress
    ):Response<DeliveryOrderResponse>

    @POST("users/user-address")
    suspend fun updateUsersAddressApi(
        @Header("Authorization") authorization: String,
        @Body data:UpdateAddress
    ):Response<DeliveryOrderResponse>

    /**
     * Addresses are read from users/delivery-address, which is a different path from both address
     * writes above.
     */
    @GET("users/delivery-address")
    suspend fun getAddressApi(
                              @Header("Authorization") authorization: String):Response<UserAddressResponse>

    @PATCH("users/babies/baby-details")
    suspend fun updateBabyApi(
                              @Header("Authorization") authorization: String,
                              @Body data:UpdateBabyInformationRequest):Response<DeliveryOrderResponse>

    /**
     * AccountV2 also patches users/my-profile, with UserDetailUpdate and with a multipart image;
     * this call sends UpdateInstaHandle instead.
     */
    @PATCH("users/my-profile")
    suspend fun updateInstaGramApi(
                                   @Header("Authorization") authorization: String,
                                   @Body insta: UpdateInstaHandle):Response<DeliveryOrderResponse>

    @POST("users/app-interactivity/app-ratings")
    suspend fun submitAppRatingApi(
                                   @Header("Authorization") authorization: String, @Body data: ProgramReviewRequest
    ):Response<ProgramReviewResponse>

    /**
     * timeStamp is appended as the timestamp query parameter exactly as the caller formats it,
     * with Retrofit URL-encoding it.
     */
    @GET("intro-users/daily-check")
     suspend fun getFreeDailyCheckApi(
                                   @Header("Authorization") authorization: String, @Query("timestamp") timeStamp: String
    ): Response<FreeDailyCheckResponse>

    /**
     * Takes the same timestamp query as getFreeDailyCheckApi but goes to the super-daily-users
     * path and parses SuperDailyCheckResponse.
     */
    @GET("super-daily-users/daily-check")
    suspend fun getSuperDailyProgramApi(
                                         @Header("Authorization") authorization: String,  @Query("timestamp") timeStamp: String
    ): Response<SuperDailyCheckResponse>

}
