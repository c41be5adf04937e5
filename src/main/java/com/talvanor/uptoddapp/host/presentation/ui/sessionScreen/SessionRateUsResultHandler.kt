/*
 * Turns one mark-feature response into screen state changes and navigation. Loading sets the
 * loading text. Error clears it and fills the error text. Success clears both, then picks one of
 * three outcomes: a dialog when a badge is earned but tasks remain, the badge claim screen when
 * none remain, or closing the screen after recording the rating when there is no badge.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SessionRateUsResultHandler(
    private val navController: NavController?,
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val markFeatureDialogState: MutableState<MarkFeatureData?>,
    private val isLateDialogState: MutableState<Boolean>,
    private val startSelectedState: MutableIntState
) {
    suspend operator fun invoke(markDoneResponse: ApiResponseWrapper<*>) {
        when (markDoneResponse) {
            is ApiResponseWrapper.Success -> {
                showLoadingState.value = ""
                errorState.value = ""

                setLogCat("TAG_SESSION_RATE_US", "${markDoneResponse.data}")

                // The cast only allows null. A non-null payload of another type throws
                // ClassCastException, and a null payload falls through to the rating-done branch.
                val rateUsResponse = markDoneResponse.data as MarkFeatureResponse?
                if (rateUsResponse?.markFeatureData?.badgeDetails != null) {
                    // A null pending count is treated like a non-zero one, so only an explicit 0L
                    // opens the claim screen. For example, 2 pending tasks show the dialog
                    // instead.
                    if (rateUsResponse.markFeatureData.tasksPendingForReward == null
                        || rateUsResponse.markFeatureData.tasksPendingForReward != 0L
                    ) {
                        markFeatureDialogState.value = rateUsResponse.markFeatureData
                        isLateDialogState.value = true
                    } else {
                        // The badge image goes through the current entry's saved state under "img"
                        // rather than in the route, and it is set before navigating away.
                        navController?.currentBackStackEntry?.savedStateHandle?.set(
                            "img",
                            rateUsResponse.markFeatureData.badgeDetails.image
                        )
                        // Route segments are name, level, rewarded coins and total coins, in that
                        // order. Any null value is inserted as the text "null".
                        navController?.safeNavigation(
                            NavigationList.badge_coins_claim +
                                    "/${rateUsResponse.markFeatureData.badgeDetails.name}" +
                                    "/${rateUsResponse.markFeatureData.currentLevel}" +
                                    "/${rateUsResponse.markFeatureData.rewardedCoins}" +
                                    "/${rateUsResponse.markFeatureData.totalCoins}"
                        )
                    }
                } else {
                    // Records the selected star index plus one, so index 2 stores 3. This is the
                    // same offset SubmitRatingAction applies to the rating it sends.
                    SessionViewModel.isRatingDone = startSelectedState.intValue + 1
                    navController?.popBackStack()
                }
            }
            is ApiResponseWrapper.Loading -> {
                // Non-empty text here means loading is in progress. The Success and Error branches
                // reset it to empty.
                showLoadingState.value = "${markDoneResponse.data}"
            }
            is ApiResponseWrapper.Error -> {
                showLoadingState.value = ""
                errorState.value = getErrorText(markDoneResponse.data, markDoneResponse.exception)
            }
        }
    }
}
