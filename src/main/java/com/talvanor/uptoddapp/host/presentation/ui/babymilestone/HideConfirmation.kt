/*
 * Invoking it sets the shared confirmation flag to false, which hides whatever observes it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class HideConfirmation(private val showConfirmationState: MutableState<Boolean>) {
    operator fun invoke() {
        showConfirmationState.value = false
    }
}
