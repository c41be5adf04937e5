/*
 * Returns a remembered callback that stores new search text in the state and forwards it to the
 * filter view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

@Composable
internal fun searchQueryChanged(
    searchQueryState: MutableState<String>,
    filterViewModel: FilterViewModel
) = remember<(String) -> Unit>(searchQueryState, filterViewModel) {
    {
        searchQueryState.value = it
        // The value just written is read back, so the view model gets exactly what the state
        // holds.
        filterViewModel.onSearchQueryChanged(searchQueryState.value)
    }
}
