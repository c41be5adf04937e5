/*
 * Callback that sets a shared progress-bar state to true; it only ever turns the flag on.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class ShowProgressBarTrue(private val showProgressBar: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showProgressBar.value = true
    }
}
