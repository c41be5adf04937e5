package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Object type that implements a generic field-focus action for bringing
 * a bottom sheet input into view when it gains focus.
 */
internal class BringIntoViewOnFocus(
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // hasFocus also covers a focused child, so a wrapper around the field still scrolls it
        // into view.
        if (focusState.isFocused || focusState.hasFocus) {
            // bringIntoView suspends, so it runs in a coroutine instead of blocking the focus
            // callback.
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}
