/*
 * Collects mark-feature responses and opens the badge claim screen when a success reports a badge
 * with no tasks left for the reward. Error and loading states do nothing. Every success clears the
 * error text, even when no badge follows. Before navigating, it sets isEveryDayPlanCompleted to
 * false and stores the badge image in the current back stack entry's saved state under "img".
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectMarkFeatureResponses(
    markFeatureViewModel: MarkFeatureViewModel,
    navController: NavController?,
    error: MutableState<String>,
    isEveryDayPlanCompleted: MutableState<Boolean>
) {
    markFeatureViewModel.markFeaturesResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {}

            is ApiResponseWrapper.Loading -> {}

            is ApiResponseWrapper.Success -> {
                val result = response.data as MarkFeatureResponse?
                error.value = ""
                result?.let {
                    // Both conditions must hold, so a badge that still has 2 pending tasks does
                    // not navigate.
                    if (it.markFeatureData.badgeDetails != null && it.markFeatureData.tasksPendingForReward == 0L) {
                        isEveryDayPlanCompleted.value = false
                        navController
                            ?.currentBackStackEntry
                            ?.savedStateHandle
                            ?.set("img", it.markFeatureData.badgeDetails.image)
                        // The route reads badge_coins_claim/name/level/rewarded/total, for example
                        // badge_coins_claim/Star/3/50/400. When navController is null, both the
                        // saved-state write and the navigation are skipped.
                        navController?.safeNavigation(
                            NavigationList.badge_coins_claim +
                                    "/" + it.markFeatureData.badgeDetails.name +
                                    "/" + it.markFeatureData.currentLevel +
                                    "/" + it.markFeatureData.rewardedCoins +
                                    "/" + it.markFeatureData.totalCoins
                        )
                    }
                }
            }
        }
    }
}
