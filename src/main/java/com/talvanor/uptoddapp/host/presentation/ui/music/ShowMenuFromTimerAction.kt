/*
 * Opens the menu from the timer control by setting its shared visibility flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState

private class ShowMenuFromTimerAction(
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = true
    }
}
