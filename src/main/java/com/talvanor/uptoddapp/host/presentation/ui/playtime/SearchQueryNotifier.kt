/*
 * Sends the query stored in shared state to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryNotifier(
    private val tipsViewModel: FilterViewModel,
    private val searchQueryDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The argument is ignored. The stored query is sent even when it differs from the
        // argument.
        tipsViewModel.onSearchQueryChanged(searchQueryDelegate.value)
    }
}
