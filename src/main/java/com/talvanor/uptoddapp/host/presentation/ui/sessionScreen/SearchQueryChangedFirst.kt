/*
 * An adapter that passes each search query string, unchanged, to FilterViewModel's
 * onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class SearchQueryChangedFirst(private val filterViewModel: FilterViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        filterViewModel.onSearchQueryChanged(query)
    }
}
