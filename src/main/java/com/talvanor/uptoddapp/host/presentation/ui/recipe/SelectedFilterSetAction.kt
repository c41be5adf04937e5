/*
 * Sets the shared selectedFilter flag to true, and the reset action sets it back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

class SelectedFilterSetAction(
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectedFilter.value = true
    }
}
