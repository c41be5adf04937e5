/*
 * Function object that hands a list of date filters to the filter view model, then sets a shared
 * boolean state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ApplyFilterAndHide(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : (List<DateFilter>) -> Unit {
    override fun invoke(dates: List<DateFilter>) {
        filterViewModel.applyFilter(dates)
        selectedFilter.value = false
    }
}
