/*
 * Callback that flips the separate secondExpanded state on each call, independent of any other
 * flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class ToggleSecondExpanded(
    private val secondExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        secondExpanded.value = !secondExpanded.value
    }
}
