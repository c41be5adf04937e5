/*
 * Callback that clears the shared filter-selection flag; SetSelectedFilterTrue sets such a flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class SetSelectedFilterFalse(private val selectedFilter: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = false
    }
}
