/*
 * Callback object that stores each toggle value in the shared isSecretly state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

class SecretToggle(val isSecretly: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isSecretly.value = it
    }
}
