/*
 * Callback that resets a shared completion flag to false each time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class SetIsCompletedFalse(private val isCompleted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isCompleted.value = false
    }
}
