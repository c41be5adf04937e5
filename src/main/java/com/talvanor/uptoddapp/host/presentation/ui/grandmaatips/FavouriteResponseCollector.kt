/*
 * Suspends while collecting FavouriteViewModel's favouriteResponse and feeds each emission to
 * updateApiResponseState, so it must run in a coroutine tied to the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFavouriteResponses(
    favouriteViewModel: FavouriteViewModel,
    loading: MutableState<String>,
    error: MutableState<String>
) {
    favouriteViewModel.favouriteResponse.collectLatest { data ->
        updateApiResponseState(data, loading, error)
    }
}
