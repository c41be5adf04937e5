/*
 * Forwards every text the search field reports to FilterViewModel.onSearchQueryChanged, unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class SearchQueryChangedAction(
    private val filterViewModel: FilterViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        filterViewModel.onSearchQueryChanged(p1)
    }
}
