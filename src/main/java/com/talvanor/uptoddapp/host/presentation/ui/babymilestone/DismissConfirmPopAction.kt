/*
 * Callable that closes the confirmation popup, making the same state write as the cancel action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class DismissConfirmPopAction(
    private val showConfirmPopState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowConfirmPopState(showConfirmPopState, false)
    }
}
