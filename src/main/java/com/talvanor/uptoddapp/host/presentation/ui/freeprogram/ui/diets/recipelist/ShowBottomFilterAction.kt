/*
 * A no-argument callable that sets the bottom filter flag to true and never sets it false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.MutableState

internal class ShowBottomFilterAction(
    private val showBottomFilter: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomFilter.value = true
    }
}
