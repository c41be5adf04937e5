/*
 * String callback that forwards every query unchanged, including empty ones, to the search view
 * model's query-change handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryHandler(
    private val searchViewModel: SearchViewModel
) : (String) -> Unit {

    override fun invoke(query: String) {
        searchViewModel.onSearchQueryChanged(query)
    }
}
