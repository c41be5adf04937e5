/*
 * Function object that sets the held Compose flag to false on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

class HideTipsAction(
    private val showTips: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTips.value = false
    }
}
