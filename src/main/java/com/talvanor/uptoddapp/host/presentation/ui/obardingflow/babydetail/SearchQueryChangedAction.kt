/*
 * A (String) -> Unit callback that forwards each changed query text, unaltered, to the search view
 * model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChangedAction(private val searchViewModel: SearchViewModel) :
    (String) -> Unit {
    override fun invoke(query: String) {
        searchViewModel.onSearchQueryChanged(query)
    }
}
