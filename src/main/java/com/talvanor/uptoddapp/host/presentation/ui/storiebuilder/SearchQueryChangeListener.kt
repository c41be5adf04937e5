/*
 * Passes each search string unchanged to the view model's onSearchQueryChanged, for use as a
 * text-change callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

internal class SearchQueryChangeListener(private val filterViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(str: String) {
        filterViewModel.onSearchQueryChanged(str)
    }
}
