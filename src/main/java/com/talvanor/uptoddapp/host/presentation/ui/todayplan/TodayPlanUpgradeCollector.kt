/*
 * Follows the postnatal upgrade request stream and maps each state to screen state or navigation.
 * Loading and error update the shared loading and error texts. Success clears loading and
 * navigates to the NavigationList.prentalUpdgrde route for the next onboarding step named in the
 * response. Invoking it suspends the calling coroutine while the stream is collected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TodayPlanUpgradeCollector(
    private val postnatalViewModel: UpgradeToPostalViewModel,
    private val navController: NavController?,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        postnatalViewModel.upgradeRequest.collectLatest { it ->
            when (it) {
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    showLoading.value = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    // The success payload must be an OnBoardingResponse, or this cast throws.
                    val response = it.data as OnBoardingResponse
                    // The next step is appended as a path segment after "/". Success leaves any
                    // earlier error text in place, and with a null controller no navigation
                    // happens.
                    navController?.navigateWithPopUpToEnd(
                        NavigationList.prentalUpdgrde + "/" + response.data.nextOnboardingStep
                    )
                }
            }
        }
    }
}
