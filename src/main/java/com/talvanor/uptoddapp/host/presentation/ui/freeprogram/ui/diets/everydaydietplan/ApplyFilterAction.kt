/*
 * Hands the chosen date filters to FilterViewModel.applyFilter and then closes the bottom sheet,
 * as an object usable wherever a (List<DateFilter>) -> Unit callback is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class ApplyFilterAction(
    private val filterViewModel: FilterViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) : (List<DateFilter>) -> Unit {
    override fun invoke(it: List<DateFilter>) {
        setLogCat("FILTER_LIST", it.toString())
        filterViewModel.applyFilter(it)
        // The sheet is closed only after the filters have been handed over.
        showBottomSheet.value = false
    }
}
