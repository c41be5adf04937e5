/*
 * Turns each login API state into UI state: the loading flag, error text, or navigation to the
 * route the view model derives from the returned login data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal fun handleFreeProgramLoginResponse(
    response: ApiResponseWrapper<*>,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    loginViewModel: LoginViewModel,
    navController: NavController?,
    context: Context
) {
    // Wrapper states other than Success, Error and Loading are ignored.
    when (response) {
        is ApiResponseWrapper.Success -> {
            // Success and Error both clear the loading flag, and Loading sets it, so the Google
            // button unblocks once a result arrives.
            freeProgramLoginSetLoading(loading = loading, value = false)

            (response.data as LoginApiResponseX?)?.data?.let {
                // The cast above expects the Success payload to be a LoginApiResponseX or null;
                // any other type throws ClassCastException. Navigation happens only when
                // checkUserInput() on the route returns false and a controller exists. A null
                // payload or null inner data shows the request-failed toast, while blocked
                // navigation shows nothing.
                if (!loginViewModel.getNavigationRoute(it).checkUserInput() &&
                    navController != null
                ) {
                    navController.navigateWithPopUpToEnd(
                        loginViewModel.getNavigationRoute(it)
                    )
                }
            } ?: ShowRequestFailedToast(context)()
        }

        is ApiResponseWrapper.Error -> {
            freeProgramLoginSetLoading(loading = loading, value = false)
            // The error text is built from the response body and the exception together.
            freeProgramLoginSetError(
                error = error,
                value = getErrorText(
                    str = response.data,
                    exp = response.exception
                )
            )
        }

        is ApiResponseWrapper.Loading -> {
            freeProgramLoginSetLoading(loading = loading, value = true)
        }

        else -> Unit
    }
}
