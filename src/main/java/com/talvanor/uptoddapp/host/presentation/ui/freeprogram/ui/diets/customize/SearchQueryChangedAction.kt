/*
 * Text-change callback that forwards each new search query string, unmodified, to the search view
 * model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChangedAction(private val searchViewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
