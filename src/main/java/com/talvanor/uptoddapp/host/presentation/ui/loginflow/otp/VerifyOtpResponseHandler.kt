/*
 * Turns one verify-OTP response into loading, error or navigation changes for the OTP screen.
 * Error and Loading update the two MutableStates as the collectors do. Success reads the login
 * data and chooses the next screen from it. It goes either to account creation, with email and
 * oldOtp in the route, or to the view model's route for the data, and a null data shows a toast.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * wrapper is star-projected, so the Success data must be cast before use.
 */
fun VerifyOtpResponseHandler(
    wrapper: ApiResponseWrapper<*>,
    navController: NavController?,
    email: String,
    oldOtp: String,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    otpViewModel: LoginViewModel,
    context: Context
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            error.value = getErrorText(wrapper.data, wrapper.exception)

        }

        is ApiResponseWrapper.Loading -> {
            showLoading.value = wrapper.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            showLoading.value = ""

            // The as cast throws ClassCastException if data is any non-null type other than
            // LoginApiResponseX.
            val data =
                (wrapper.data as LoginApiResponseX?)?.data
            // A response that passes the user id check goes to account creation
            checkUserInput(data?.userId).then {

                // The current entry is popped before navigating, so it is not left under the next
                // screen.
                navController?.popBackStack()

                // The route is base/email/oldOtp, so both values become path segments.
                navController?.safeNavigation(
                    NavigationList.create_account_screen_FREE + "/" + email + "/" + oldOtp
                )

            }?.otherWise {
                data?.let {
                    // Navigation happens in the otherWise branch of the check on the view model's
                    // route.
                    checkUserInput(
                        otpViewModel.getNavigationRoute(data)
                    ).otherWise {


                        navController?.popBackStack()
                        // getNavigationRoute is called a second time here, not reused from the
                        // check above.
                        navController?.navigateWithPopUpToEnd(
                            otpViewModel.getNavigationRoute(data)
                        )
                    }
                } ?: {
                    // The ?: operand is a lambda invoked at once, so the toast runs only when data
                    // is null.
                    context.toastMsg("Unable to Process Request")
                }()
            }
        }

    }
}
