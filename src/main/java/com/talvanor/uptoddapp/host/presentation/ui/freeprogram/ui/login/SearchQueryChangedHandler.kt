/*
 * Text-change callback that passes each new query string unchanged to the search view model's
 * onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

import kotlin.Unit

internal class SearchQueryChangedHandler(private val searchViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchViewModel.onSearchQueryChanged(it)
    }
}
