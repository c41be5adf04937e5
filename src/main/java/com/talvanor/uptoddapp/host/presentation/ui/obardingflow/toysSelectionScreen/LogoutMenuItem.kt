/*
 * Renders a dropdown entry labelled Logout inside a column-scoped menu. Clicking it starts logout
 * and hides the menu through the shared visibility state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

@Composable
internal fun ColumnScope.LogoutMenuItem(
    doLogoutViewModel: DoLogoutViewModel,
    showMenu: MutableState<Boolean>
){
    DropdownMenuItem(
        text = {
            Text("Logout")
        },
        onClick = logoutMenuAction(doLogoutViewModel, showMenu),
    )
}
