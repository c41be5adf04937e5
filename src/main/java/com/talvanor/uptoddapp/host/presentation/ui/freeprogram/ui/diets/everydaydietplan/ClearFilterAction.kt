/*
 * Clears every applied filter through FilterViewModel, then closes the bottom sheet by writing
 * false to its visibility state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        filterViewModel.clearFilter()
        showBottomSheet.value = false
    }
}
