package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

// Dropdown content holding the single logout entry.
internal fun logoutMenuContent(
    doLogoutViewModel: DoLogoutViewModel,
    showMenu: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = logoutTextContent,
        onClick = LogoutAction(doLogoutViewModel, showMenu)
    )
}
