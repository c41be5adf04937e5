/*
 * Menu-item click handler that asks the view model to log out, then closes the menu by setting the
 * shared visibility flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

internal class LogoutAction(
    private val doLogoutViewModel: DoLogoutViewModel,
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        doLogoutViewModel.doLogoutInfo()
        showMenu.value = false
    }
}
