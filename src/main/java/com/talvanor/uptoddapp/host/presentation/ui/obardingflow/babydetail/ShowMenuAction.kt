/*
 * A () -> Unit callback that passes the menu flag and true to setShowMenu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class ShowMenuAction(private val showMenu: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowMenu(showMenu, true)
    }
}
