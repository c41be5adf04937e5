/*
 * Turns one wrapped mark-feature result into UI state: loading text, error text, a pending-reward
 * dialog, or navigation. Loading stores the wrapper's data as loading text, and Error and Success
 * both clear it. On success, a badge with tasks still pending opens the dialog, a badge with none
 * pending goes to the claim screen, and no badge pops back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/** Unwraps the mark-feature API result and drives the loading, error, badge dialog and navigation state. */
internal fun handleMarkFeatureResult(
    wrapper: ApiResponseWrapper<*>,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    markFeatureDialog: MutableState<MarkFeatureData?>,
    isLateDialog: MutableState<Boolean>,
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            error.value = getErrorText(wrapper.data, wrapper.exception)
        }
        is ApiResponseWrapper.Loading -> {
            // A string template is used, so null data becomes the text "null", which is not empty.
            showLoading.value = "${wrapper.data}"
        }
        is ApiResponseWrapper.Success -> {
            // Non-null data of another type throws ClassCastException here, and null data gives a
            // null response, which leads to popBackStack.
            val response = wrapper.data as MarkFeatureResponse?
            showLoading.value = ""
            error.value = ""
            // These are class-level flags on PlayTimeViewModel, so they are set on every success,
            // whichever branch follows.
            PlayTimeViewModel.markDoneScree = true
            PlayTimeViewModel.apiDetail = false
            if (response?.markFeatureData?.badgeDetails != null) {
                if (response.markFeatureData.tasksPendingForReward != 0L) {
                    markFeatureDialog.value = response.markFeatureData
                    isLateDialog.value = true
                } else {
                    // The image is passed through the current entry's saved state before
                    // navigating, not in the route.
                    navController?.currentBackStackEntry?.savedStateHandle?.set(
                        "img", response.markFeatureData.badgeDetails.image
                    )
                    // For name "Star", level 2, rewarded 10 and total 50, the route is the
                    // badge_coins_claim value followed by /Star/2/10/50.
                    navController?.safeNavigation(
                        "${NavigationList.badge_coins_claim}/${response.markFeatureData.badgeDetails.name}/" +
                                "${response.markFeatureData.currentLevel}/${response.markFeatureData.rewardedCoins}/" +
                                "${response.markFeatureData.totalCoins}"
                    )
                }
            } else {
                navController?.popBackStack()
            }
        }
    }
}
