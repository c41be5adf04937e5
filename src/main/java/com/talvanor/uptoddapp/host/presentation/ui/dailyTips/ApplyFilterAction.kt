/*
 * Applies a chosen list of date filters through the filter view model, then closes the bottom
 * sheet by clearing its shared visibility flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class ApplyFilterAction(
    private val filterViewModel: FilterViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) : Function1<List<DateFilter>, Unit> {
    override fun invoke(it: List<DateFilter>) {
        filterViewModel.applyFilter(it)
        // The sheet is closed only after applyFilter has been called, whatever list was passed in,
        // including an empty one.
        showBottomSheet.value = false
    }

}
