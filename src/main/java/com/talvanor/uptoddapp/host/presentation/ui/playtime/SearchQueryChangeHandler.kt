/*
 * Function object that passes each new search text unchanged to
 * SearchViewModel.onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChangeHandler(
    private val searchViewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
