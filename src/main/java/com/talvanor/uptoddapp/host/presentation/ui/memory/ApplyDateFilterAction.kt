/*
 * Applies the chosen date filters through the filter view model. It then closes the filter panel
 * by setting the shared selectedFilter flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class ApplyDateFilterAction(
    private val filter: FilterViewModel,
    private val selectedFilter: MutableState<Boolean>,
) : (List<DateFilter>) -> Unit {
    override fun invoke(it: List<DateFilter>) {
        filter.applyFilter(it)
        selectedFilter.value = false
    }
}
