package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

/**
 * Object type that implements a search query change action for the bottom sheet.
 */
internal class SearchQueryAction(
    private val searchViewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Each keystroke is forwarded to the view model unchanged, so an empty query is passed on
        // too.
        searchViewModel.onSearchQueryChanged(query)
    }
}
