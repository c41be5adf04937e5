package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/**
 * Function-typed, so it can be passed wherever a no-argument callback is expected.
 */
class SecretToggleAction(private val isSecretlyState: MutableState<Boolean>) : () -> Unit {

    // Flips the "post secretly" flag held by the screen's delegated state.
    override fun invoke() {
        // Reads then writes the same state; each call inverts it, two calls restore it.
        isSecretlyState.value = !isSecretlyState.value
    }
}
