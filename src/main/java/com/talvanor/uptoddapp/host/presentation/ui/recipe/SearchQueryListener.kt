/*
 * Turns each search text string it receives into a query update on the shared filter view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

/**
 * Being a (String) -> Unit function, it can be passed anywhere a string callback is expected.
 */
internal class SearchQueryListener(private val filterViewModel: FilterViewModel) : (String) -> Unit{
    override fun invoke(query: String) {
        filterViewModel.onSearchQueryChanged(query)
    }
}
