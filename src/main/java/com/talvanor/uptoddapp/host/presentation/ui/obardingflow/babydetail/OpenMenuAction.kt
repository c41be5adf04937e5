/*
 * Zero-argument action that passes true to setShowMenu for the captured menu state, reopening the
 * menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class OpenMenuAction(
    private val showMenu: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        setShowMenu(showMenu = showMenu, value = true)
    }
}
