/*
 * Flips isReplySecretly on each call, so two calls starting from false end back at false.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class ToggleReplySecretlyAction(
    private val isReplySecretly: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        this.isReplySecretly.value = !this.isReplySecretly.value
    }
}
