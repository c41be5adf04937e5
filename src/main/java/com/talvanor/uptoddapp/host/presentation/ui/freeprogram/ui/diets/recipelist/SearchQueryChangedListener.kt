/*
 * Forwards each search string straight to the filter view model's search query callback and
 * returns that call's result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryChangedListener(
    private val filterViewModel: FilterViewModel
) : (String) -> Unit {
    override fun invoke(it: String) = filterViewModel.onSearchQueryChanged(it)
}
