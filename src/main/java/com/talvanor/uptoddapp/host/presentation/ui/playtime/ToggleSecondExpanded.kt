/*
 * Click handler that flips the Boolean value it holds, so repeated clicks alternate between true
 * and false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

private class ToggleSecondExpanded(
    private val secondExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        secondExpanded.value = !secondExpanded.value
    }
}
