/*
 * Watches the rating-submission stream. Loading puts its payload text in isLoading. Error clears
 * it and shows getErrorText's message, and Success clears both and opens the thank-you screen.
 * Unlike logout, an error keeps the user on the current screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectRatingSubmissions(
    viewModel: SuperDailyViewModel,
    navController: NavController?,
    isLoading: MutableState<String>,
    error: MutableState<String>
) {
    viewModel.submitRatingResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Loading -> {
                // A null payload shows up as the text "null".
                isLoading.value = "${it.data}"
            }

            is ApiResponseWrapper.Error -> {
                isLoading.value = ""
                error.value = getErrorText(
                    it.data,
                    it.exception
                )
            }

            is ApiResponseWrapper.Success -> {
                isLoading.value = ""
                error.value = ""

                // The safe call skips navigation when the controller is null, though both states
                // have already been cleared.
                navController?.safeNavigation(
                    NavigationList.Rate_Us_Thank_You
                )
            }
        }
    }

}
