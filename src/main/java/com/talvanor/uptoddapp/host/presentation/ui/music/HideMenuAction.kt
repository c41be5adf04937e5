/*
 * Closes a menu by setting its shared visibility flag to false when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState

private class HideMenuAction(
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
    }
}
