/*
 * Passes each new search text to the search view model's onSearchQueryChanged handler, without
 * changing it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChange(private val searchViewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
