/*
 * Shows a menu by setting its shared visibility flag to true when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState

private class ShowMenuAction(
    private val showMenuState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenuState.value = true
    }
}
