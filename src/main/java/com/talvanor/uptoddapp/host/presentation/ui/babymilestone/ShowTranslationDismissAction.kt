/*
 * Callable that hides the translation view by setting its shared visibility state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class ShowTranslationDismissAction(
    private val showTranslationState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowTranslationState(showTranslationState, false)
    }
}
