/*
 * Text-change callback that forwards every new query string unchanged to the search view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

internal class SearchQueryChanged(private val searchViewModel: SearchViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }

}
