/*
 * Applies a chosen list of date filters through the FilterViewModel, then passes false with the
 * shared selection flag to setSelectedFilter.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

private class ApplyDateFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean?>
) : (List<DateFilter>) -> Unit {
    override fun invoke(it: List<DateFilter>) {
        filterViewModel.applyFilter(it)
        // Runs after applyFilter, so the flag changes only once the filters have been handed to
        // the view model.
        setSelectedFilter(selectedFilter, false)
    }
}
