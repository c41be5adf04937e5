/*
 * Zero-argument callback that flips the held Boolean state, so two calls restore it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
