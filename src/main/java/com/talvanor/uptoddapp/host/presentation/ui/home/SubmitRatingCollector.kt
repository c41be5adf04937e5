/*
 * Forwards each submit-rating response from the view model to handleRateUsResponse, together with
 * the navigation controller and the shared loading and error states. collect suspends until its
 * coroutine is cancelled, and collectLatest cancels unfinished handling of one response when a
 * newer one arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest

class SubmitRatingCollector(
    private val homePageViewModel: PremiumHomeScreenViewModel,
    private val navController : NavController,
    val showLoading: MutableState<String>,
    val error: MutableState<String>,
) {
    suspend fun collect() {
        homePageViewModel.submitRatingResponse.collectLatest { response ->
            handleRateUsResponse(
                navController = navController,
                showLoading = showLoading,
                error = error,
                wrapper = response
            )
        }
    }
}
