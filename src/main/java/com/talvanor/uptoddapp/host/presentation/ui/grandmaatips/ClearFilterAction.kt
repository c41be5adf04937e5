/*
 * Callback that calls clearFilter on FilterViewModel and then sets the shared selectedFilter flag
 * to false, in the same order as ApplyFilterAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        filterViewModel.clearFilter()
        selectedFilter.value = false
    }

}
