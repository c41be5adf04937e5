/*
 * Sets the shared selectedFilter flag to false and does nothing else.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

class SelectedFilterResetAction(
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectedFilter.value = false
    }
}
