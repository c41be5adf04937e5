/*
 * Flips the selection between 0 and -1. Any other value, such as 3, also becomes 0, so this resets
 * the selection rather than toggling it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState

internal class ToggleStartSelectedAction(
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (startSelectedState.intValue == 0) {
            startSelectedState.intValue = -1
        } else {
            startSelectedState.intValue = 0
        }
    }
}
