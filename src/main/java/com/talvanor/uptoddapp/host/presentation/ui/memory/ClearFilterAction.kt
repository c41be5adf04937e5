/*
 * Asks the filter view model to clear its filter. It then closes the panel by setting the shared
 * selectedFilter flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class ClearFilterAction(
    private val filter: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        filter.clearFilter()
        selectedFilter.value = false
    }
}
