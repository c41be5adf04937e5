/*
 * Resets a screen's loading and error strings according to which ApiResponseWrapper case arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

fun updateApiResponseState(
    data: ApiResponseWrapper<*>,
    loading: MutableState<String>,
    error: MutableState<String>
) {
    when (data) {
        is ApiResponseWrapper.Error -> {
            // Error clears only the loading text; whatever error text is already set is left
            // untouched.
            loading.value = ""
        }

        is ApiResponseWrapper.Loading -> {
            loading.value = ""
            error.value = ""
        }

        is ApiResponseWrapper.Success -> {
            loading.value = ""
            error.value = ""
        }
    }
}
