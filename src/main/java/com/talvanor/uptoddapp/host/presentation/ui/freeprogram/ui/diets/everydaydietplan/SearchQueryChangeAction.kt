/*
 * Passes each new search string straight to FilterViewModel.onSearchQueryChanged, exactly as
 * SearchQueryAction does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class SearchQueryChangeAction(private val filterViewModel: FilterViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
