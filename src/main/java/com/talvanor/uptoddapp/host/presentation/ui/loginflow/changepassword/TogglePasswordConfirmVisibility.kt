/*
 * Click callback that inverts the confirm field's visibility flag, so two calls restore it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState

class TogglePasswordConfirmVisibility(
    private val passwordConfirmVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordConfirmVisibility.value = !passwordConfirmVisibility.value
    }
}
