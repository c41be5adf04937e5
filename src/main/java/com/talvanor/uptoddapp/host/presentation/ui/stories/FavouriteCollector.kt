/*
 * Collects the favourite view model's response flow and mirrors each result into the loading,
 * error and favourite Compose states. The loading and error states are kept exclusive: each branch
 * clears the one it does not set. On success it also calls
 * StoriesViewModel.setStoriesResponse(true) and flips the favourite flag. invoke suspends for as
 * long as the flow keeps collecting.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.stories.viewmodel.StoriesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Favourite Response Collector
internal class FavouriteCollector(
    private val favouriteViewModel: FavouriteViewModel,
    private val loadingDelegate: MutableState<String>,
    private val errorDelegate: MutableState<String>,
    private val favouriteDelegate: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        favouriteViewModel.favouriteResponse.collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Error -> {
                    loadingDelegate.value = ""
                    errorDelegate.value = getErrorText(result.data, result.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    // The loading state holds the Loading payload as a string, while the other
                    // branches reset it to an empty string.
                    loadingDelegate.value = result.data.toString()
                    errorDelegate.value = ""
                }

                is ApiResponseWrapper.Success -> {
                    loadingDelegate.value = ""
                    errorDelegate.value = ""
                    StoriesViewModel.setStoriesResponse(true)
                    // Toggle the favourite flag between 0 and 1
                    if (favouriteDelegate.value == 0) {
                        favouriteDelegate.value = 1
                    } else if (favouriteDelegate.value == 1) {
                        // Values other than 0 and 1 fail both checks and stay as they are, so 2
                        // stays 2.
                        favouriteDelegate.value = 0
                    }
                }

                else -> {}
            }
        }
    }
}
