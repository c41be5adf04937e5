/*
 * Clears the view model's filters, then hides the filter bottom sheet by setting the shared
 * visibility flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class ClearFilterAction(
    private val tipsViewModel: FilterViewModel,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        tipsViewModel.clearFilter()
        showBottomSheetDelegate.value = false
    }
}
