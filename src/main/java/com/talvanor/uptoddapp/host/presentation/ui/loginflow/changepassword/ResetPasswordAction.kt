/*
 * Bundles a view model, an email, a flag and two text states into a callable that starts a
 * password reset.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel

class ResetPasswordAction(
    private val resetViewModel: LoginViewModel,
    private val email: String?,
    private val isRestPassword: Boolean,
    private val password: MutableState<String>,
    private val confirmpassword: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Reads both states only when invoked, so the latest typed text is sent; a null email
        // becomes an empty string.
        resetViewModel.resetPassword(
            email ?: "",
            password.value,
            confirmpassword.value,
            isRestPassword,
        )
    }
}
