/*
 * Fills a dropdown's column with one "Logout" item. Its click handler is a LogoutMenuAction built
 * from the view model and menu flag passed in.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

// Content of the dropdown menu: a single item that logs the user out.
@Composable
fun ColumnScope.LogoutMenuContent(
    doLogoutViewModel: DoLogoutViewModel,
    showMenu: MutableState<Boolean>
) {
    // A fresh LogoutMenuAction is built on each recomposition. It holds only the two references it
    // is given.
    DropdownMenuItem(
        text = { Text("Logout") },
        onClick = LogoutMenuAction(doLogoutViewModel, showMenu)
    )
}
