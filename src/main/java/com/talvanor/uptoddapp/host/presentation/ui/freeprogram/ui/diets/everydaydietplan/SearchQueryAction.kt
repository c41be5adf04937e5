/*
 * Forwards each typed search string unchanged to FilterViewModel.onSearchQueryChanged, with the
 * same behaviour as SearchQueryChangeAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class SearchQueryAction(private val filterViewModel: FilterViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
