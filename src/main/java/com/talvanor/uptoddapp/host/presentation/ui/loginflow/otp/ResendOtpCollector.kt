/*
 * Collects the view model's phone-OTP response flow and mirrors it into the OTP screen. Loading
 * puts its data as text into resendingLoading, Error clears it and fills error from getErrorText,
 * and Success clears it and shows a toast. Because collectLatest is used, a newer emission cancels
 * any unfinished handling of the previous one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.flow.collectLatest

/** The OTP screen's collector of a resent phone OTP. */
suspend fun resendOtp(
    otpViewModel: LoginViewModel,
    context: Context,
    resendingLoading: MutableState<String>,
    error: MutableState<String>
) {
    run {
        otpViewModel.authGetOptResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    resendingLoading.value = ""
                    // error is set only here, so a later success leaves an earlier message in
                    // place.
                    error.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    resendingLoading.value = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    resendingLoading.value = ""
                    context.toastMsg("Otp Sent")
                }
            }
        }
    }
}
