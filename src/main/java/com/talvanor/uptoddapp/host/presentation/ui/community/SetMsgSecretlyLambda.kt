/*
 * Callback that stores the given Boolean as the shared secret-message flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class SetMsgSecretlyLambda(
    val isMsgSecretly: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isMsgSecretly.value = it
    }
}
