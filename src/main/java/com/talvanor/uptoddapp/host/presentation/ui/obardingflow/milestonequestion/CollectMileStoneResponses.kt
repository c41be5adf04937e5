/*
 * Collects the milestone view model's response flow and turns each Error, Loading or Success
 * emission into state updates and navigation. Because collectLatest only returns when the flow
 * completes, the caller must run it in its own coroutine. Error and Loading write into the two
 * text states. Success branches on isDevFormFilled. The form path goes to the intro timeline, the
 * reward dialog or the badge claim route, and the other path clears the answer list and moves to
 * the final or next onboarding step.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MileStoneQuestionViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.flow.collectLatest

// Function to collect and handle milestone question responses
suspend fun collectMileStoneResponses(
    milestoneQuestionViewModel: MileStoneQuestionViewModel,
    isDevFormFilled: Boolean,
    navController: NavController?,
    mileStoneReportResponseIndexItem: SnapshotStateList<Response>,
    context: Context,
    errorMessageText: MutableState<String>,
    errorStateText: MutableState<String>,
    markFeatureDialogState: MutableState<MarkFeatureData?>,
    isLateDialog: MutableState<Boolean>
) {
    // A new emission cancels the handler still running for the previous one.
    milestoneQuestionViewModel.mileStoneResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {
                // errorMessageText is the holder passed to setLoading, so a failure first resets
                // the loading text.
                setLoading(errorMessageText, "")
                setLogCat("TAG_API_INFO", response.data.toString())
                // The shown error text comes from getErrorText, built from both the response data
                // and its exception.
                setError(
                    errorStateText,
                    getErrorText(
                        response.data,
                        response.exception
                    )
                )
                // Logs the data together with the error value just stored, read back through
                // getError.
                setLogCat("TAG_API_INFO", "${response.data.toString()}${getError(errorStateText)}")
            }

            is ApiResponseWrapper.Loading -> {
                // The loading text is whatever the Loading emission's data renders to via
                // toString().
                setLoading(errorMessageText, response.data.toString())
            }

            is ApiResponseWrapper.Success -> {
                // Success resets both error and loading texts before any branching or navigation.
                setError(errorStateText, "")
                setLoading(errorMessageText, "")
                setLogCat("TAG_ERROR", "ERROR ITEM SUCCESS")
                // With as, a null payload gives null, while a non-null payload of another type
                // throws ClassCastException.
                val data = response.data as OnBoardingResponse?
                setLogCat("TAG_ERROR", "ONBARDING REPORT ITEM SUCCESS $data  AND ${response.data}")

                // The caller's flag picks the developmental form path over the onboarding step
                // path.
                if (isDevFormFilled) {
                    // Handling for developmental form submission
                    if (milestoneQuestionViewModel.programType == "INTRO_PROGRAM") {
                        // If it's an intro program, navigate to free baby timeline
                        navController?.popBackStack()
                        // The current entry is popped first, so the timeline takes its place
                        // rather than stacking on it.
                        navController?.safeNavigation(NavigationList.freeBabyTimeline)
                    } else if (data != null) {
                        // If tasks are pending, show badge/coin details
                        if (data.data.tasksPendingForReward == null || data.data.tasksPendingForReward != 0L) {
                            // The dialog shows when tasksPendingForReward is null or nonzero. For
                            // example, 2 pending opens the dialog, while 0 goes to the badge claim
                            // route.
                            setMarkFeatureDialog(
                                markFeatureDialogState,
                                MarkFeatureData(
                                    "",
                                    data.data.badgeDetails,
                                    data.data.rewardedCoins,
                                    data.data.totalCoins,
                                    data.data.currentLevel,
                                    data.data.rewardInterval,
                                    data.data.tasksPendingForReward
                                )
                            )
                            // The late dialog flag is raised together with the dialog data.
                            setIsLateDialog(isLateDialog,true)
                        } else {
                            // Navigate to badge claim page if no tasks are pending
                            navController?.run {
                                // The image travels in the current entry's saved state under "img"
                                // rather than in the route, with an empty string when absent.
                                currentBackStackEntry?.savedStateHandle?.set("img",data.data.badgeDetails?.image ?: "")
                                // For example, name Star, level 3, rewarded 10 and total 50 give
                                // badge_coins_claim/Star/3/10/50, and a null name becomes the
                                // segment "null".
                                safeNavigation(NavigationList.badge_coins_claim + "/" + data.data.badgeDetails?.name + "/" + data.data.currentLevel + "/" + data.data.rewardedCoins + "/" + data.data.totalCoins)
                            }
                        }
                    }
                } else {
                    // Process other responses, clear the list, and navigate to next onboarding screen
                    mileStoneReportResponseIndexItem.clear()
                    // Without a controller the list is still cleared, but nothing navigates.
                    if (navController != null) {
                        // Only an explicit true picks finalOnboarding; otherwise the !! requires
                        // data and nextOnboardingStep to be non-null.
                        val destination = if (data?.data?.isOnboardingCompleted == true)                         NavigationList.finalOnboarding
                        else
                            data?.data?.nextOnboardingStep!!

                        // The completion flag, program type and context go along with the chosen
                        // destination.
                        navController.navigateWithPopUpToEnd(
                            PremiumOnBoardingNavigation(
                                destination,
                                data!!.data.isOnboardingCompleted,
                                milestoneQuestionViewModel.programType,
                                context
                            )
                        )
                    }
                }
            }
        }
    }
}
