/*
 * Runs the login screens' requests: each public action launches a coroutine in viewModelScope and
 * checks its input in a fixed order. At the first failed check it emits an
 * ApiResponseWrapper.Error and stops; otherwise it forwards every value of the repository's flow
 * into that action's own SharedFlow. The six flows are created with no replay and no buffer, so
 * values emitted while the UI is not collecting are dropped, and the screen must subscribe before
 * it calls an action. Construction may also start an asynchronous FCM token fetch, and
 * getNavigationRoute maps a login result to a route string without using any flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel

import android.app.Application
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.login.CreateNewPassword
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordModel
import com.talvanor.uptoddapp.host.domain.model.login.ResetPasswordRequest
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiDataX
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.FreeLoginPhoneRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.createprofile.FreeAccountCreationLoginRequest
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.verify.FreeVerifyLoginRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.AuthRepository
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkIfNotificationPermission
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept to call the extension functions isNetworkAvailable and checkIfNotificationPermission,
     * and to pass to the request builders for OTP verification and account creation.
     */
    private val app = application
    /**
     * Built here from ApiService.loginApi, so each LoginViewModel instance holds its own
     * repository.
     */
    private val repo = AuthRepository(ApiService.loginApi, application)

    /**
     * Each action pairs a private mutable flow with a read-only public view. One flow carries both
     * the local validation errors and the repository results for that action, so the UI reads them
     * from a single place.
     */
    private val _authLoginResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authLoginResponse: SharedFlow<ApiResponseWrapper<*>> = _authLoginResponse

    private val _authForgetPasswordResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authForgetPasswordResponse: SharedFlow<ApiResponseWrapper<*>> = _authForgetPasswordResponse

    private val _authRestPasswordResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authRestPasswordResponse: SharedFlow<ApiResponseWrapper<*>> = _authRestPasswordResponse

    private val _authGetOtpResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authGetOptResponse: SharedFlow<ApiResponseWrapper<*>> = _authGetOtpResponse

    private val _authVerifyOtpResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authVerifyOptResponse: SharedFlow<ApiResponseWrapper<*>> = _authVerifyOtpResponse

    private val _authCreatedNewUserResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val authCreatedNewUserResponse: SharedFlow<ApiResponseWrapper<*>> = _authCreatedNewUserResponse

    init {
        // Fetch the FCM token when none is stored yet
        if (checkUserInput(TalvaNorActivityClass.fcmToken)) {
            // The token is written to the static fcmToken only inside the success branch, so the
            // field stays unchanged until the task completes. It also stays unchanged after a
            // failure, which is only logged.
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    TalvaNorActivityClass.fcmToken = token
                    setLogCat("TAG_WILL_FON_TOKEN", "TASK IS  " + task.result)
                }
            }
                .addOnFailureListener {
                    setLogCat("TAG_ITEM_FAILED", "FAILED ")
                }
        }
    }

    /**
     * Checks run in the order network, email format, then password. The password is required only
     * when isFreeProgram is false, and isFreeEmail is only passed through to the repository. Each
     * call launches a separate coroutine, so two quick submits both emit into authLoginResponse.
     */
    fun submitTheLoginResponse(data: LoginCredentials, isFreeProgram: Boolean, isFreeEmail: Boolean = false) {
        viewModelScope.launch {
            setLogCat("LOGING_API","Api Clicked  "+data)
            if (!app.isNetworkAvailable()) {
                _authLoginResponse.emit(
                    ApiResponseWrapper.Error(
                        "No Internet Connection",
                        null
                    )
                )
                return@launch
            }
            if (!isValidEmail(data.email)) {
                _authLoginResponse.emit(ApiResponseWrapper.Error("Email Format Incorrect", null))
                return@launch
            }
            if (!isFreeProgram && checkUserInput(data.password)) {
                _authLoginResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Add Correct Password",
                        null
                    )
                )
                return@launch
            }
            // collectLatest cancels a still-suspended emit of an older value when the repository
            // sends a newer one, so a slow collector may see only the latest state.
            repo.getLoginRepository(data, isFreeProgram, isFreeEmail).collectLatest {
                _authLoginResponse.emit(it)
            }
        }

    }

    /**
     * Only the email format is checked here. Unlike login, no network check runs before the
     * repository call.
     */
    fun sendForgetPasswordEmail(data: ForgetPasswordModel) {
        viewModelScope.launch {
            setLogCat("LOGING_API","Api Clicked  "+data)
            if (!isValidEmail(data.email)) {
                _authForgetPasswordResponse.emit(
                    ApiResponseWrapper.Error(
                        "Email Format Incorrect",
                        null
                    )
                )
                return@launch
            }
            repo.getForgetPasswordOtp(data).collectLatest {
                _authForgetPasswordResponse.emit(it)
            }
        }
    }

    /**
     * isRestPassword selects one of two paths. When it is false, both fields must pass
     * checkUserInput, and a change-password request is sent with no email check and no equality
     * check. When it is true, the email must be valid and the passwords must match before
     * ResetPasswordRequest is sent.
     */
    fun resetPassword(
        email: String,
        password: String,
        confirmPassword: String,
        isRestPassword: Boolean

    ) {
        viewModelScope.launch {
            if (!isRestPassword) {
                // A true result from checkUserInput is treated as a missing password and ends the
                // coroutine with an error.
                if (checkUserInput(password)) {
                    _authRestPasswordResponse.emit(
                        ApiResponseWrapper.Error(
                            "Password not Found.",
                            null
                        )
                    )
                    return@launch
                }
                if (checkUserInput(confirmPassword)) {
                    _authRestPasswordResponse.emit(
                        ApiResponseWrapper.Error(
                            "Password not Found.",
                            null
                        )
                    )
                    return@launch
                }
                repo.getChangePasswordRepository(CreateNewPassword(confirmPassword, password))
                    .collectLatest {
                        _authRestPasswordResponse.emit(it)
                    }
                // This return keeps the change-password path from falling through to the reset
                // checks below.
                return@launch
            }
            if (!isValidEmail(email)) {
                _authRestPasswordResponse.emit(
                    ApiResponseWrapper.Error(
                        "Email don't Exits",
                        null
                    )
                )
                return@launch
            }
            // This error needs both fields flagged. With only one flagged the two strings cannot
            // be equal, so the next check reports the mismatch instead.
            if (checkUserInput(password) && checkUserInput(confirmPassword)) {
                _authRestPasswordResponse.emit(
                    ApiResponseWrapper.Error(
                        "Password not Found.",
                        null
                    )
                )
                return@launch
            }
            if (password != confirmPassword) {
                _authRestPasswordResponse.emit(
                    ApiResponseWrapper.Error(
                        "Password don't Match",
                        null
                    )
                )
                return@launch
            }
            val data = ResetPasswordRequest(email, password)
            repo.resetPassword(data).collectLatest {
                _authRestPasswordResponse.emit(it)
            }
        }
    }

    /**
     * Returns an empty string when any of isOnboardingCompleted, currentOnboardingStep or
     * programType is null. For example, with onboarding completed, Android 13 or newer (API 33,
     * TIRAMISU) and notification permission not granted, the result is navigationToNotifcation
     * followed by "/true". In every other case where all three fields are set, the route comes
     * from PremiumOnBoardingNavigation.
     */
    fun getNavigationRoute(data: LoginApiDataX): String {
        return if (data.isOnboardingCompleted != null && data.currentOnboardingStep != null && data.programType != null) {
            if (!app.checkIfNotificationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && data.isOnboardingCompleted == true) {
                NavigationList.navigationToNotifcation + "/" + true
            } else {
                PremiumOnBoardingNavigation(
                    data.currentOnboardingStep,
                    data.isOnboardingCompleted,
                    data.programType!!,
                    app
                )
            }
        } else {
            ""
        }

    }


    /**
     * iso is used only by isValidPhoneNumber; the request itself carries just mobileCode and
     * phoneString. The number is checked for presence before format, so an empty field gets its
     * own message.
     */
    fun getFreePhoneOtp(mobileCode: String, iso: String, phoneString: String) {
        viewModelScope.launch {
            if (checkUserInput(mobileCode)) {
                _authGetOtpResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Enter Mobile Code",
                        null
                    )
                )
                return@launch
            }
            if (checkUserInput(phoneString)) {
                _authGetOtpResponse.emit(ApiResponseWrapper.Error("Please Enter Phone Number", null))
                return@launch
            }
            if (!isValidPhoneNumber(phoneString, iso)) {
                _authGetOtpResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Enter Valid Phone Number",
                        null
                    )
                )
                return@launch
            }
            repo.getFreeLoinPhoneRequest(FreeLoginPhoneRequest(mobileCode, phoneString)).collectLatest {
                _authGetOtpResponse.emit(it)
            }
        }
    }

    /**
     * Checks the code and the number for presence in the same order as getFreePhoneOtp, but runs
     * no isValidPhoneNumber check here.
     */
    fun loginFreeOtpScreen(mobileCode: String, phoneString: String, otp: Long?) {
        viewModelScope.launch {
            if (checkUserInput(mobileCode)) {
                _authVerifyOtpResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Enter Mobile Code",
                        null
                    )
                )
                return@launch
            }
            if (checkUserInput(phoneString)) {
                _authVerifyOtpResponse.emit(
                    ApiResponseWrapper.Error(
                        "Please Enter Phone Number",
                        null
                    )
                )
                return@launch
            }
            // The OTP arrives as Long?, so a null becomes "null", which fails the digit check, and
            // a leading zero is already gone. Only values from 0 to 999999 pass, so otp!! below
            // cannot throw.
            if (checkUserInput(otp.toString()) || otp.toString().length > 6 || !TextUtils.isDigitsOnly(
                    otp.toString()
                )
            ) {
                _authVerifyOtpResponse.emit(ApiResponseWrapper.Error("Please Enter Valid OTP", null))
                return@launch
            }

            val data = FreeVerifyLoginRequest.getFreeLoginRequest(app, mobileCode, phoneString, otp!!)
            // Every state the repository emits for the verification is forwarded to
            // authVerifyOptResponse for the OTP screen.
            repo.getOtpVerifyRequest(data).collectLatest {
                _authVerifyOtpResponse.emit(it)
            }

        }
    }

    /**
     * Checks stop at the first problem, in the order name, email presence, email format, phone
     * number, then mobile code. A form with several gaps therefore reports only the name first.
     */
    fun createUserFromPhoneNumber(email: String, name: String, mobileCode: String, phoneNumber: String) {
        viewModelScope.launch {
            if (checkUserInput(name)) {
                _authCreatedNewUserResponse.emit(ApiResponseWrapper.Error("Please Add Name!!", null))
                return@launch
            }
            if (checkUserInput(email)) {
                _authCreatedNewUserResponse.emit(ApiResponseWrapper.Error("Please Enter a Email", null))
                return@launch
            }
            if (!isValidEmail(email)) {
                _authCreatedNewUserResponse.emit(ApiResponseWrapper.Error("Please Enter a Valid Email", null))
                return@launch
            }
            if (checkUserInput(phoneNumber)) {
                _authCreatedNewUserResponse.emit(ApiResponseWrapper.Error("Please Enter a Valid Phone Number", null))
                return@launch
            }
            if (checkUserInput(mobileCode)) {
                _authCreatedNewUserResponse.emit(ApiResponseWrapper.Error("Please Enter a Valid Mobile Number", null))
                return@launch
            }
            // The request builder also receives app alongside the entered fields.
            val accountCreate = FreeAccountCreationLoginRequest.getFreeLoginAccountCreation(
                app,
                name,
                mobileCode,
                phoneNumber,
                email
            )
            // Every state the repository emits for account creation reaches
            // authCreatedNewUserResponse.
            repo.freeCreateUser(accountCreate).collectLatest {
                _authCreatedNewUserResponse.emit(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
