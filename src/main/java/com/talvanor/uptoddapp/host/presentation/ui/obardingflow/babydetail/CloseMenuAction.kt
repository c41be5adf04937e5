/*
 * Zero-argument action that passes false to setShowMenu for the captured menu state, the
 * counterpart of OpenMenuAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class CloseMenuAction(
    private val showMenu: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        setShowMenu(
            showMenu = showMenu,
            value = false
        )
    }
}
