/*
 * Runs the logout and login requests for a screen and hands their results to the UI through two
 * shared flows. Logout sends this device's identifier to the profile repository and forwards each
 * result as it arrives. Login first checks the network, then the email format, then the password
 * for paid programs. It emits a single Error at the first failing check, or otherwise forwards
 * every result from the auth repository. A separate helper turns a login result into a navigation
 * route string.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiDataX
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.AuthRepository
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DoLogoutViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with no replay and no buffer, so emit waits for active collectors, and a value
     * emitted while nothing is collecting is lost.
     */
    private val _logoutResponse: MutableSharedFlow<ApiResponseWrapper<Any?>> =
        MutableSharedFlow()
    val logoutResponse: SharedFlow<ApiResponseWrapper<Any?>>
        get() = _logoutResponse

    private val accountRepository = ProfileRepository(
        application,
        ApiService.accountV1API, ApiService.accountV2API
    )

    fun doLogoutInfo() {
        viewModelScope.launch {
            // collectLatest cancels the unfinished handling of an earlier value when a newer one
            // arrives; deviceID is read at call time, after construction has set it.
            accountRepository.doLogoutInfo(deviceID).collectLatest {
                _logoutResponse.emit(it)
            }
        }
    }

    private val repo = AuthRepository(ApiService.loginApi, application)
    private val app = application
    private val _authLoginResponse =
        MutableSharedFlow<ApiResponseWrapper<Any>>()
    val authLoginResponse: SharedFlow<ApiResponseWrapper<Any>> = _authLoginResponse
    /**
     * Read once at construction and reused for every logout call.
     */
    private val deviceID = DeviceDetail.getDeviceDetail(application).imeiNumber

    fun submitTheLoginResponse(
        data: LoginCredentials,
        isFreeProgram: Boolean,
        isFreeEmail: Boolean = false
    ) {
        viewModelScope.launch {
            setLogCat("LOGING_API", "Api Clicked  "+data.email)
            val isNetAvailable = isNetworkAvailable(app)
            if (isNetAvailable) {

                val isemailValid = isValidEmail(data.email)
                if (isemailValid) {

                    // the password is only checked for paid programs
                    val isCheckPassword = !isFreeProgram && checkUserInput(data.password)
                    // Example: for a paid program where checkUserInput returns true,
                    // isCheckPassword is true and the password error is emitted; for a free
                    // program it is always false, so the repository is called.
                    if (!isCheckPassword) {
                        repo.getLoginRepository(data, isFreeProgram, isFreeEmail).collectLatest {
                            // The cast is unchecked; each repository result is forwarded as it
                            // arrives.
                            _authLoginResponse.emit(it as ApiResponseWrapper<Any>)
                        }
                    } else {
                        _authLoginResponse.emit(ApiResponseWrapper.Error("Please Add Correct Password", null))
                    }

                } else {
                    _authLoginResponse.emit(ApiResponseWrapper.Error("Email Format Incorrect", null))
                }

            } else {
                _authLoginResponse.emit(ApiResponseWrapper.Error("No Internet Connection", null))
            }
        }
    }

    fun getNavigationRoute(data: LoginApiDataX): String {
        // All three fields must be non-null; if any is null, the caller gets an empty route.
        return if (data.isOnboardingCompleted != null && data.currentOnboardingStep != null && data.programType != null) {
            PremiumOnBoardingNavigation(
                path = data.currentOnboardingStep,
                isOnBoardingCompleted = data.isOnboardingCompleted,
                programType = data.programType!!,
                context = app
            )
        } else {
            ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
