/*
 * Click handler that hides the menu by setting the shared visibility state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(
    private val showMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
    }
}
