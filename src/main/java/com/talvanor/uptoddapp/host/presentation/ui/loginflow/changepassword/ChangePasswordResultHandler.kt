/*
 * Maps each API response state onto the change-password screen's shared Compose state: a loading
 * text, error flags and messages for both fields, and navigation on success. Callers pass the same
 * MutableState instances that the field handlers and trailing icon read, so one call updates the
 * whole screen. showLoading is cleared to an empty string on error and success, and set from the
 * response data while loading.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class ChangePasswordResultHandler(
    private val navController: NavController?,
    private val isRestPassword: Boolean,
    private val showLoading: MutableState<String>,
    private val isPasswordError: MutableState<Boolean>,
    private val isConfirmPasswordError: MutableState<Boolean>,
    private val passwordErrorMsg: MutableState<String>,
    private val confirmErrorMsg: MutableState<String>
) {
    suspend operator fun invoke(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                // Both fields show the server message, falling back to the exception text
                val msg = (wrapper.data ?: wrapper.exception?.localizedMessage ?: "Unknown Error").toString()
                showLoading.value = ""
                // Both error flags are set together, so both fields show msg whichever field the
                // failure concerns.
                isPasswordError.value = true
                isConfirmPasswordError.value = true
                passwordErrorMsg.value = msg
                confirmErrorMsg.value = msg
            }

            is ApiResponseWrapper.Loading -> {
                // The data is turned into text with toString, so null data becomes the text "null"
                // rather than an empty string.
                showLoading.value = wrapper.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // The route carries the mode as a path segment, so true gives
                // PASSWORD_UPDATED_COMPLETED followed by "/true"; with a null navController
                // nothing navigates.
                navController?.navigate(NavigationList.PASSWORD_UPDATED_COMPLETED + "/${isRestPassword}")
            }
        }
    }
}
