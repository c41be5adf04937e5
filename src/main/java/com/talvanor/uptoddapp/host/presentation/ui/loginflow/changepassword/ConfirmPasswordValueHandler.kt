/*
 * Text-change callback for the confirm field: stores the value, sets the error flag only when it
 * is empty, and resets the message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState

class ConfirmPasswordValueHandler(
    private val confirmPassword: MutableState<String>,
    private val isConfirmPasswordError: MutableState<Boolean>,
    private val confirmErrorMsg: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        confirmPassword.value = newValue
        isConfirmPasswordError.value = newValue.isEmpty()
        // Runs on every change, replacing any message the result handler set.
        confirmErrorMsg.value = "Password not Found."
    }
}
