/*
 * Forwards each query unchanged to FilterViewModel.onSearchQueryChanged, the same behaviour as
 * SearchQueryChangedFirst.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class SearchQueryChangedSecond(private val filterViewModel: FilterViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        filterViewModel.onSearchQueryChanged(query)
    }
}
