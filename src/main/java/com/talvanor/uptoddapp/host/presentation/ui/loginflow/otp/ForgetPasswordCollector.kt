/*
 * Collects the view model's forget-password response flow and mirrors each state into the OTP
 * screen's MutableStates. Loading writes its data into showLoading, Error and Success clear it,
 * and Success also writes the returned code into the otp field. The call suspends for as long as
 * the flow is collected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordResponse
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

/** The OTP screen's collector of a resent reset OTP: it fills the new code into the field. */
suspend fun observeOtp(
    otpViewModel: LoginViewModel, validOTP: String,
    showLoading: MutableState<String>,
    otp: MutableState<String>
) {
    run {
        otpViewModel.authForgetPasswordResponse.collectLatest {
            when (it) {

                is ApiResponseWrapper.Error -> {
                    // An empty showLoading means not loading, so an error only clears it and shows
                    // no message.
                    showLoading.value = ""
                }

                is ApiResponseWrapper.Loading -> {
                    // toString turns a null data into the text "null", which still counts as
                    // loading.
                    showLoading.value = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    // The screen's validOTP is a plain local (oldOtp again at each recomposition),
                    // so only the field takes the new code.
                    otp.value = (it.data as ForgetPasswordResponse?)?.data?.otp.toString()
                }
            }
        }
    }
}
