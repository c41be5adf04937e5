/*
 * Resets the milestone filter as a no-argument callback: it clears FilterViewModel's filter and
 * then sets the selected-filter flag back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilterState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        filterViewModel.clearFilter()
        setSelectedFilter(selectedFilterState, false)
    }
}
