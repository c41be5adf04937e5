/*
 * Callback that takes the chosen date filters, passes the list to FilterViewModel.applyFilter, and
 * then sets the shared selectedFilter flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ApplyFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : (MutableList<DateFilter>) -> Unit {

    override fun invoke(list: MutableList<DateFilter>) {
        filterViewModel.applyFilter(list)
        selectedFilter.value = false
    }
}
