/*
 * Wraps each login, password and free-program account call in a cold Flow that first emits a
 * Loading state and then exactly one Success or Error ApiResponseWrapper, with the request running
 * on Dispatchers.IO. Successful login, phone verification and account creation responses are
 * persisted through the TalvanorSharedPreferences singleton and reported with setUserProperty on
 * TalvaNorActivityClass.mixPannelInstace. Non-2xx responses become Error values carrying the
 * "message" field of the JSON error body, and thrown exceptions are logged with the endpoint path
 * before being wrapped. Because the flows are cold, nothing is sent until a collector starts, and
 * every new collection sends the request again.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.login.CreateNewPassword
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordModel
import com.talvanor.uptoddapp.host.domain.model.login.ResetPasswordRequest
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.FreeLoginPhoneRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.createprofile.FreeAccountCreationLoginRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.verify.FreeVerifyLoginRequest
import com.talvanor.uptoddapp.host.domain.network.api.login.LoginResponseAPI
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.setUserProperty
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Turns LoginResponseAPI calls into state flows; the Application is used only to reach the shared
 * preferences.
 */
class AuthRepository(private val loginAPI: LoginResponseAPI, private val application: Application) {
    /**
     * Resolved on first use, which is inside the first collected flow and so on the IO dispatcher.
     */
    private val talvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * Read from preferences once and cached for the repository's lifetime, so a token saved later
     * by saveLoginInfo does not reach this property; it is used for the change-password header and
     * for error logging.
     */
    private val authToken by lazy {
        talvanorSharedPreferences.apiToken
    }

    /**
     * isFreeProgram selects the endpoint and the prenatal rule, while isFreeEmail is stored only
     * as the freeProgramIsLogin flag.
     */
    fun getLoginRepository(
        data: LoginCredentials,
        isFreeProgram: Boolean,
        isFreeEmail: Boolean
    ): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Validating Credentials..."))
            // The try is an expression, so every branch yields a wrapper and the single emit below
            // sends it.
            val response = try {
                val response = if (isFreeProgram) loginAPI.freeLoginApi(data) else loginAPI.getLoginResponse(data)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        // Sets PRENATAL only for a non-free login whose onboarding is complete at
                        // step MOTHER_STAGE; in every other case preOrPostNatal keeps its previous
                        // value. x.data is read without a null check.
                        if (!isFreeProgram && x.data.isOnboardingCompleted == true && x.data.currentOnboardingStep == "MOTHER_STAGE") {
                            talvanorSharedPreferences.preOrPostNatal = "PRENATAL"
                        }
                        // Written on every successful login, so a later non-free-email login sets
                        // the flag back to false.
                        talvanorSharedPreferences.freeProgramIsLogin = isFreeEmail
                        talvanorSharedPreferences.email = data.email
                        talvanorSharedPreferences.saveLoginInfo(it)
                        // The safe call skips reporting when the instance is null, and a null
                        // userId or programType is sent as "".
                        TalvaNorActivityClass.mixPannelInstace?.setUserProperty(
                            x.data.userId ?: "", x.data.programType ?: "", data.email
                        )
                        ApiResponseWrapper.Success(x)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    // If the error body is not JSON, JSONObject throws, and get throws when there
                    // is no "message" key. Both cases fall into the catch below and yield
                    // Error(null, e) rather than a message. Unlike the other methods, login passes
                    // the message through without showErrorCheck.
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(message?.toString(), null)
                }
            } catch (e: Exception) {
                // The path string only labels the log entry, together with the stored userId and
                // the cached token.
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "intro-users/login", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            // Emitting outside the try keeps exceptions thrown by the downstream collector from
            // being caught and turned into an Error value.
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Requests a password-reset OTP and changes no stored state, only the emitted result.
     */
    fun getForgetPasswordOtp(request: ForgetPasswordModel): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Sending OTP..."))
            val response = try {
                val response = loginAPI.getForgetPasswordLogin(request)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    // showErrorCheck receives both the server message and the HTTP status. For
                    // example, a 404 with body {"message":"x"} calls showErrorCheck("x", 404).
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)

                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "users/forgot-password", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Same request, parse and error pattern as the OTP request, with no preference writes.
     */
    fun resetPassword(info: ResetPasswordRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Resting the Password..."))
            val response = try {
                val response = loginAPI.getResetPassword(info)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)

                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "users/reset-password", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)

    fun getChangePasswordRepository(info: CreateNewPassword): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Please wait for Reset Password..."))
            val response = try {
                // The Bearer header is built from the lazily cached authToken, so it holds the
                // token present when that property was first read.
                val response = loginAPI.changePassword("Bearer $authToken", info)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "users/my-password", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Starts phone login for the free program; success returns the body as is, with nothing
     * persisted.
     */
    fun getFreeLoinPhoneRequest(data: FreeLoginPhoneRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Please wait sending Otp.."))
            val response = try {
                val response = loginAPI.freeLoginPhoneApiResponse(data)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        ApiResponseWrapper.Success(it)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "intro-users/phone-login", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Verifies the phone OTP and, depending on the returned userId, may persist the session.
     */
    fun getOtpVerifyRequest(data : FreeVerifyLoginRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Please wait for Reset Password..."))
            val response = try {
                val response = loginAPI.freeLoginVerifyRequest(data)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        // Reporting and saving run only when checkUserInput returns false for the
                        // userId; otherwise Success is still emitted but nothing is saved. The
                        // email is reported as "" because this request carries none.
                        if (!checkUserInput(x.data.userId)) {
                            TalvaNorActivityClass.mixPannelInstace?.setUserProperty(
                                x.data.userId ?: "", x.data.programType ?: "", ""
                            )
                            talvanorSharedPreferences.saveLoginInfo(x)
                        }
                        ApiResponseWrapper.Success(x)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)
                }
            } catch (e: Exception) {
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "intro-users/verify-phone", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Creates a free account and persists its login info and email, but unlike login it does not
     * touch freeProgramIsLogin or preOrPostNatal.
     */
    fun freeCreateUser(data: FreeAccountCreationLoginRequest): Flow<ApiResponseWrapper<*>> =
        flow {
            emit(ApiResponseWrapper.Loading("Please wait for Reset Password..."))
            val response = try {
                val response = loginAPI.freeCreateUser(data)
                if (response.isSuccessful) {
                    val x = response.body()
                    x?.let {
                        // The email comes from the request, not the response body.
                        talvanorSharedPreferences.email = data.email
                        talvanorSharedPreferences.saveLoginInfo(it)
                        TalvaNorActivityClass.mixPannelInstace?.setUserProperty(
                            x.data.userId ?: "", x.data.programType ?: "", data.email
                        )
                        ApiResponseWrapper.Success(x)
                    } ?: ApiResponseWrapper.Error("Unable to Get Response", null)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val jsonObject = errorBody?.let { JSONObject(it) }
                    val message = jsonObject?.get("message")
                    ApiResponseWrapper.Error(showErrorCheck(message?.toString(), response.code()), null)
                }
            } catch (e: Exception) {
                // Any exception, including one thrown by a preference write, is logged under this
                // path and emitted as Error(null, e).
                logCustomErrorMessage(
                    talvanorSharedPreferences.userId, e,
                    "intro-users/user-details", authToken
                )
                ApiResponseWrapper.Error(null, exception = e)
            }
            // Exactly two values reach the collector: the Loading state, then this result.
            emit(response)
        }.flowOn(Dispatchers.IO)
}
