/*
 * Collects the baby-detail request states from BabyDetailViewModel and turns each one into Compose
 * state or navigation: a loading text, an error text, or a move to the next onboarding screen.
 * collectLatest cancels the handling of an older emission when a newer one arrives, and the call
 * stays suspended for as long as the flow keeps emitting.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.BabyDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BabyDetailResponseCollection(
    private val babyDetailViewModel: BabyDetailViewModel,
    private val navController: NavController?,
    private val context: Context,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        babyDetailViewModel.babyDetailResponse.collectLatest {
            // Error clears the loading text first, so the loading indicator does not stay up
            // beside the error message.
            if (it is ApiResponseWrapper.Error) {
                showLoading.value = ""
                error.value = getErrorText(it.data, it.exception)
            } else if (it is ApiResponseWrapper.Loading) {
                // The loading text is the string form of the payload, and the error text is left
                // unchanged.
                showLoading.value = it.data.toString()
            } else if (it is ApiResponseWrapper.Success) {
                showLoading.value = ""
                error.value = ""
                // A payload of any other type throws ClassCastException here. A null navController
                // skips navigation. Completed onboarding goes to finalOnboarding, and otherwise
                // the app goes to the step the response names.
                val response = it.data as OnBoardingResponse
                navController?.navigateWithPopUpToEnd(
                    PremiumOnBoardingNavigation(
                        if (response.data.isOnboardingCompleted) NavigationList.finalOnboarding else response.data.nextOnboardingStep,
                        response.data.isOnboardingCompleted,
                        babyDetailViewModel.getProgramType(),
                        context
                    ))
            }
        }
    }
}
