/*
 * Callback that sets a shared filter-selection flag to true; SetSelectedFilterFalse and
 * ApplyFilterAndHide clear such a flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class SetSelectedFilterTrue(private val selectedFilter: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = true
    }
}
