/*
 * A no-op focus callback, for fields whose focus changes need no handling.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.ui.focus.FocusState

internal object IgnoreFocusState : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Leave empty
    }
}
