/*
 * Callable that hides the confirmation popup by writing false into its shared state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class CancelConfirmPopAction(
    private val showConfirmPopState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowConfirmPopState(showConfirmPopState, false)
    }
}
