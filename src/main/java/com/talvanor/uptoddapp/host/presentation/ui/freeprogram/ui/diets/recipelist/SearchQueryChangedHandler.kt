/*
 * A one-argument callable that forwards each search text change unchanged to the filter view
 * model's search query handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryChangedHandler(
    private val filterViewModel: FilterViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
