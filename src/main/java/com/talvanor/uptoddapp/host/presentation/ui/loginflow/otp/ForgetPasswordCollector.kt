package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordResponse
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ForgetPasswordCollector(
    otpViewModel: LoginViewModel, validOTP: Ref.ObjectRef<String>,
    showLoading: MutableState<String>,
    otp: MutableState<String>
) {
    LaunchedEffect(key1 = otpViewModel) {
        otpViewModel.authForgetPasswordResponse.collectLatest {
            when (it) {

                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                }

                is ApiResponseWrapper.Loading -> {
                    showLoading.value = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    validOTP.element = (it.data as ForgetPasswordResponse?)?.data?.otp.toString()
                    otp.value = validOTP.element ?: ""
                }
            }
        }
    }
}
