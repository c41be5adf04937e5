package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

/**
 * Single logout entry for the dropdown; it must be called inside a ColumnScope, as DropdownMenu
 * content provides.
 */
@Composable
private fun ColumnScope.LogoutMenuContent(
    doLogoutViewModel: DoLogoutViewModel,
    showMenu: MutableState<Boolean>,
) {
    // The logout request is started before the menu is closed; the result arrives through the
    // logout flow collected elsewhere.
    DropdownMenuItem(
        text = `ComposableSingletons$BabyDetailScreenKt`.`lambda-2`,
        onClick = {
            doLogoutViewModel.doLogoutInfo()
            setShowMenu(
                showMenu = showMenu,
                value = false
            )
        }
    )
}
