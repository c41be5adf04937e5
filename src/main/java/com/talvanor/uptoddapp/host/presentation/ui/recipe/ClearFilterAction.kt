/*
 * Callback that calls FilterViewModel.clearFilter and then sets the shared selectedFilter flag to
 * false, which is the same flag the apply action resets.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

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
