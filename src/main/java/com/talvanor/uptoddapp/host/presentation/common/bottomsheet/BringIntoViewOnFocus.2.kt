package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Focus handler that scrolls the focused field into view, for example above the keyboard.
 */
class BringIntoViewOnFocus(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) :(FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        // hasFocus also covers focus on a child, so a focused inner field still triggers
        // scrolling.
        if (it.isFocused || it.hasFocus) {
            // bringIntoView suspends, so it runs in a launched coroutine instead of the callback.
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
