/*
 * Callback that forwards each edited search query to SearchViewModel. Because the class is
 * private, only this file can use it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

private class SearchQueryChangeHandler(
    private val searchViewModel: SearchViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
