/*
 * Stores the checked value into isReplySecretly as given, unlike ToggleReplySecretlyAction, which
 * flips it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

internal class ReplySecretlyChangeListener(
    private val isReplySecretly: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        this.isReplySecretly.value = checked
    }
}
