/*
 * Passes each search text the callback receives, unchanged, to the filter view model's
 * onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

private class SearchQueryListener(
    private val filterViewModel: FilterViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
