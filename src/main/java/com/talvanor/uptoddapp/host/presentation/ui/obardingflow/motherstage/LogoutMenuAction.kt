/*
 * Menu click handler for logout. It calls doLogoutInfo on the shared view model, then writes false
 * to showMenu so the menu closes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

internal class LogoutMenuAction(

    private val doLogoutViewModel: DoLogoutViewModel,

    private val showMenu:MutableState<Boolean>

) : () -> Unit {

    override fun invoke(){

        doLogoutViewModel.doLogoutInfo()

        showMenu.value = false

    }

}
