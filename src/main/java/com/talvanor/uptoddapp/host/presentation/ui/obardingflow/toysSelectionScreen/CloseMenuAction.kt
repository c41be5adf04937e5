/*
 * Builds a callback that hides the menu by clearing its visibility flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.MutableState

private fun closeMenuAction(showMenu: MutableState<Boolean>):() -> Unit = {
    showMenu.value = false
}
