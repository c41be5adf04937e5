/*
 * Text-change callback that passes each new search string to SearchViewModel.onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChanged(
    private val searchViewModel: SearchViewModel
): (String) -> Unit {

    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
