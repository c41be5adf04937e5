package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Shows the "share secretly" option only while the comment field is focused.
 */
internal class FocusChangeHandler(
    private val showShareSecretlyCommentDelegate: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    /**
     * Losing focus hides the option again, since the state follows isFocused both ways.
     */
    override fun invoke(focusState: FocusState) {
        showShareSecretlyCommentDelegate.value = focusState.isFocused
    }
}
