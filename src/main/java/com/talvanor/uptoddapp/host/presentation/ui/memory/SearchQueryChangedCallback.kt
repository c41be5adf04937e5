/*
 * Forwards every search text change to the filter view model, in the same way SearchQueryChanged
 * does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryChangedCallback(
    private val filter: FilterViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        filter.onSearchQueryChanged(it)
    }
}
