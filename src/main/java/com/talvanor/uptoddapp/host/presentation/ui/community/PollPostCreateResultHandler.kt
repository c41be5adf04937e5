/*
 * Maps each state of the poll-creation request onto the screen. Loading turns the loading flag on.
 * Error turns it off and stores readable text built by getErrorText. Success turns it off, shows a
 * toast with the returned data and leaves the screen. The error state is written only on Error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

class PollPostCreateResultHandler(
    private val context: Context,
    private val navController: NavController?,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<String>
) {
    operator fun invoke(response: ApiResponseWrapper<*>) {
        when (response) {
            is ApiResponseWrapper.Error -> {
                setIsLoading(isLoading, false)
                setError(error, getErrorText(response.data, response.exception))
            }

            is ApiResponseWrapper.Loading -> {
                setIsLoading(isLoading, true)
            }

            is ApiResponseWrapper.Success<*> -> {
                setIsLoading(isLoading, false)
                context.toastMsg("Poll Created !!" + response.data)
                // With a null controller the toast still shows but the screen stays where it is.
                navController?.popBackStack()
            }
        }
    }
}
