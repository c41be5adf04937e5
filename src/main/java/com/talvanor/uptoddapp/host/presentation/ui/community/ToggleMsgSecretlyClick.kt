/*
 * Click action that flips the shared secret-message flag each time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

public class ToggleMsgSecretlyClick(
    val isMsgSecretly: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isMsgSecretly.value = !isMsgSecretly.value;
    }
}
