/*
 * Builds a menu click callback that asks the view model to log out and then closes the menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

internal fun logoutMenuAction(doLogoutViewModel: DoLogoutViewModel, showMenu: MutableState<Boolean>):() -> Unit = {
    doLogoutViewModel.doLogoutInfo()
    showMenu.value = false
}
