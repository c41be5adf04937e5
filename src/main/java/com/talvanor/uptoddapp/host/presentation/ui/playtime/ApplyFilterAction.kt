/*
 * Applies a chosen list of date filters. It passes the list to setLogCat under the FILTER_LIST
 * tag, hands it to the view model, and then hides the filter bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class ApplyFilterAction(
    private val tipsViewModel: FilterViewModel,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : (List<DateFilter>) -> Unit {
    override fun invoke(it: List<DateFilter>) {
        setLogCat("FILTER_LIST", it.toString())
        tipsViewModel.applyFilter(it)
        // The sheet closes only after the filters reach the view model.
        showBottomSheetDelegate.value = false
    }
}
