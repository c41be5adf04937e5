/*
 * Builds a callback that shows the menu by setting its visibility flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.MutableState

private fun openMenuAction(showMenu: MutableState<Boolean>):() -> Unit = {
    showMenu.value = true
}
