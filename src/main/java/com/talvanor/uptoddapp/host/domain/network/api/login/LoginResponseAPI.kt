/*
 * Declares the login and password endpoints as suspend Retrofit calls. Each returns a Response
 * instead of throwing on an HTTP error status, so callers must check isSuccessful or the code
 * before using body(). The users/ and intro-users/ calls are separate paths. Both password logins,
 * phone verification and profile creation all decode into LoginApiResponseX, so one handler can
 * read any of them. Only changePassword sends an Authorization header.
 */
package com.talvanor.uptoddapp.host.domain.network.api.login

import com.talvanor.uptoddapp.host.domain.model.login.CreateNewPassword
import com.talvanor.uptoddapp.host.domain.model.login.CreateNewPasswordResponse
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordModel
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordResponse
import com.talvanor.uptoddapp.host.domain.model.login.ResetPasswordRequest
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.FreeLoginPhoneRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.FreeLoginPhoneResponse
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.createprofile.FreeAccountCreationLoginRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.verify.FreeVerifyLoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface LoginResponseAPI {

    @POST("users/login")
    suspend fun getLoginResponse(

        @Body request: LoginCredentials

    ): Response<LoginApiResponseX>

    /**
     * Takes the same LoginCredentials as getLoginResponse; only the intro-users/ path differs.
     */
    @POST("intro-users/login")
    suspend fun freeLoginApi(

        @Body credentials: LoginCredentials

    ): Response<LoginApiResponseX>

    /**
     * Returns FreeLoginPhoneResponse rather than LoginApiResponseX; in this phone flow, a
     * LoginApiResponseX comes from freeLoginVerifyRequest.
     */
    @POST("intro-users/phone-login")
    suspend fun freeLoginPhoneApiResponse(

        @Body credentials: FreeLoginPhoneRequest

    ): Response<FreeLoginPhoneResponse>

    @PATCH("intro-users/verify-phone")
    suspend fun freeLoginVerifyRequest(

        @Body credentials: FreeVerifyLoginRequest

    ): Response<LoginApiResponseX>

    @POST("intro-users/user-details")
    suspend fun freeCreateUser(

        @Body credential: FreeAccountCreationLoginRequest

    ): Response<LoginApiResponseX>

    @POST("users/forgot-password")
    suspend fun getForgetPasswordLogin(@Body request: ForgetPasswordModel): Response<ForgetPasswordResponse>

    @PATCH("users/reset-password")
    suspend fun getResetPassword(@Body request: ResetPasswordRequest): Response<CreateNewPasswordResponse>

    /**
     * The token is sent verbatim as the Authorization header, whereas the reset call above goes
     * without one.
     */
    @PATCH("users/my-password")
    suspend fun changePassword(
        @Header("Authorization")token:String,
        @Body newPassword: CreateNewPassword
    ):Response<CreateNewPasswordResponse>


}
