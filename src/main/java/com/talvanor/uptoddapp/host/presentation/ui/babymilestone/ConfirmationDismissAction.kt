/*
 * No-argument callback that hides the confirmation by writing false into the showConfirmation
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class ConfirmationDismissAction(
    private val showConfirmationState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowConfirmation(showConfirmationState, false)
    }
}
