/*
 * Turns the apply step of the date filters into a plain callback: it passes the active filters to
 * FilterViewModel, then resets the shared selectedFilter flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ApplyFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : (List<DateFilter>) -> Unit {

    override fun invoke(activeFilterList: List<DateFilter>) {
        filterViewModel.applyFilter(activeFilterList)
        // Runs after applyFilter, so the flag is cleared only once the filters have been handed
        // over.
        selectedFilter.value = false
    }

}
