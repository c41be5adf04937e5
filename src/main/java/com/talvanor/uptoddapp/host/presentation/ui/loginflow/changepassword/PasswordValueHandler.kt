/*
 * Text-change callback for the first field: stores the value, sets the error flag only when it is
 * empty, and resets the message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState

class PasswordValueHandler(
    private val password: MutableState<String>,
    private val isPasswordError: MutableState<Boolean>,
    private val passwordErrorMsg: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        password.value = newValue
        isPasswordError.value = newValue.isEmpty()
        passwordErrorMsg.value = "Password not Found."
    }
}
