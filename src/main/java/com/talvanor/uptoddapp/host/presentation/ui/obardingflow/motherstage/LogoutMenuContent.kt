/*
 * Supplies the logout entry for a dropdown menu, drawn inside a ColumnScope. Its single item is
 * labelled Logout and, on click, runs a LogoutMenuAction built from this object's view model and
 * menu state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel

internal class LogoutMenuContent(

    private val doLogoutViewModel: DoLogoutViewModel,

    private val showMenu:MutableState<Boolean>

) {

    /**
     * As a ColumnScope member extension, Content can be called only where both this object and a
     * ColumnScope are receivers, such as inside with(instance) in a menu body.
     */
    @Composable
    fun ColumnScope.Content(){

        DropdownMenuItem(

            text = { Text("Logout") }, onClick = LogoutMenuAction(

                doLogoutViewModel,
                showMenu
            )

        )

    }

}
