/*
 * Copies the focus state it is attached to into showShareSecretlyReplies: true while focused,
 * false when focus leaves.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ReplyFocusChangeListener(
    private val showShareSecretlyReplies: MutableState<Boolean>
) : Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        this.showShareSecretlyReplies.value = focusState.isFocused
    }
}
