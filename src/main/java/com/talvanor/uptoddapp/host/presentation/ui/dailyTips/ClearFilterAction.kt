/*
 * Clears the active filters through the filter view model, then closes the bottom sheet by setting
 * its shared visibility flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        filterViewModel.clearFilter()
        showBottomSheet.value = false
    }

}
