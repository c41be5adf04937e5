/*
 * Callback that asks the filter view model to clear its filters, then sets the shared selection
 * flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

private class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        filterViewModel.clearFilter()
        selectedFilter.value = false
    }
}
