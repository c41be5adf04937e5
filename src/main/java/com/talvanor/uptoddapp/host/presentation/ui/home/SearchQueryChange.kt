/*
 * Query-change handler: for each new string it first sets isSearchDialogOpenFistTime to false,
 * then hands the text to SearchViewModel.onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChange(private val searchViewModel: SearchViewModel, private val isSearchDialogOpenFistTime: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        isSearchDialogOpenFistTime.value = false
        searchViewModel.onSearchQueryChanged(it)
    }
}
