/*
 * No-argument callback that hides the progress bar by writing false into the showProgressBar
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class ProgressBarDismissAction(
    private val showProgressBarState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowProgressBar(showProgressBarState, false)
    }
}
