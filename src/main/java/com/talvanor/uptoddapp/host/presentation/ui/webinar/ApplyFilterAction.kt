/*
 * Callback that hands the chosen date filters to the filter view model, then sets the shared
 * selection flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

private class ApplyFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : (List<DateFilter>) -> Unit {
    override fun invoke(it: List<DateFilter>) {
        filterViewModel.applyFilter(it)
        // The flag is reset only after the filters are passed on.
        selectedFilter.value = false
    }
}
