/*
 * Inverts the held Boolean state on each invocation, so two calls restore the original value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

private class ToggleTipsExpanded(
    private val tipsExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        tipsExpanded.value = !tipsExpanded.value
    }
}
