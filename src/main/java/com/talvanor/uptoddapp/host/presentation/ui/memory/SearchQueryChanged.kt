/*
 * Passes each new search text straight to the filter view model's search query handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryChanged(
    private val filter: FilterViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        filter.onSearchQueryChanged(it)
    }
}
