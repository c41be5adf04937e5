package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Tracks whether the reply input field has focus.
 */
internal class ReplyFocusChangeLambda(
    private val isFocusCommentReply: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Only the focused flag of the focus state is kept; other focus details are dropped.
     */
    override fun invoke(it: FocusState) {
        isFocusCommentReply.value = it.isFocused
    }
}
