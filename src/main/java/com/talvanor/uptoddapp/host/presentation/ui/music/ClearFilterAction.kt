/*
 * Clears the active filters on the FilterViewModel, then passes false with the shared selection
 * flag to setSelectedFilter, as the apply path does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

private class ClearFilterAction(
    private val filterViewModel: FilterViewModel,
    private val selectedFilter: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        filterViewModel.clearFilter()
        setSelectedFilter(selectedFilter, false)
    }
}
