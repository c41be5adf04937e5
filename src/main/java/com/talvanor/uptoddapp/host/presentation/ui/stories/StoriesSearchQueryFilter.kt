/*
 * Returns a remembered callback that re-sends the current search state to the filter view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

@Composable
internal fun searchQueryFilter(
    searchQueryState: MutableState<String>,
    filterViewModel: FilterViewModel
) = remember<(String) -> Unit>(searchQueryState, filterViewModel) {
    {
        // The string argument is ignored, so a new query reaches the view model only through the
        // state.
        filterViewModel.onSearchQueryChanged(searchQueryState.value)
    }
}
