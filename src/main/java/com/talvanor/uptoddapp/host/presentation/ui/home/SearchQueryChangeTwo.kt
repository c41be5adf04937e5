/*
 * Second query-change handler with the same steps: clear the isSearchDialogOpenFistTime flag to
 * false, then forward the string to onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SearchQueryChangeTwo(
    private val searchViewModel: SearchViewModel,
    private val isSearchDialogOpenFistTime: MutableState<Boolean>
    ) : (String) -> Unit {
    override fun invoke(it: String) {
        isSearchDialogOpenFistTime.value = false
        searchViewModel.onSearchQueryChanged(it)
    }
}
