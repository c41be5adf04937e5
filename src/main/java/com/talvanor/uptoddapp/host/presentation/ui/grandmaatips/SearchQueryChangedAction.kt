/*
 * A String callback that passes each search query, unchanged, to
 * SearchViewModel.onSearchQueryChanged, holding no state of its own.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChangedAction(private val filterViewModel: SearchViewModel) :
    (String) -> Unit {
    override fun invoke(query: String) {
        filterViewModel.onSearchQueryChanged(query)
    }
}
