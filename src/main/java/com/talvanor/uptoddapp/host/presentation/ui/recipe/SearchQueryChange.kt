/*
 * Passes each search text change unchanged to the search view model's onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

internal class SearchQueryChange(
    private val searchViewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        searchViewModel.onSearchQueryChanged(query)
    }
}
