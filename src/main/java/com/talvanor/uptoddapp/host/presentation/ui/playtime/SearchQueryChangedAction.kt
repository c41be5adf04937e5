/*
 * Stores a new search query in shared state and passes it on to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryChangedAction(
    private val tipsViewModel: FilterViewModel,
    private val searchQueryDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The state is written first, so the view model receives the value just stored.
        searchQueryDelegate.value = it
        tipsViewModel.onSearchQueryChanged(searchQueryDelegate.value)
    }
}
