/*
 * Collects upgrade-request results from the view model and turns each one into screen state: a
 * loading message, an error text, or navigation to the next onboarding step. The caller supplies
 * the mutable state holders and must run this in a coroutine, because collection suspends for as
 * long as the flow emits.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectUpgradeRequest(
    postnatalViewModel: UpgradeToPostalViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>
) {
    // collectLatest cancels the handling of an earlier value when a newer one arrives.
    postnatalViewModel.upgradeRequest.collectLatest {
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
                // The cast throws if Success carries anything other than an OnBoardingResponse.
                val data = it.data as OnBoardingResponse
                navController?.navigateWithPopUpToEnd(
                    "${NavigationList.prentalUpdgrde}/${data.data.nextOnboardingStep}",
                )
            }
        }
    }
}
