/*
 * A () -> Unit callback that first asks the logout view model to run doLogoutInfo, then passes the
 * menu flag and false to setShowMenu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

class LogoutMenuAction(
    private val doLogoutViewModel: DoLogoutViewModel,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        doLogoutViewModel.doLogoutInfo()
        setShowMenu(showMenu, false)
    }
}
