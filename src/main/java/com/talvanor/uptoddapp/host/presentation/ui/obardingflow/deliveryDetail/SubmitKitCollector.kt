/*
 * Collects the delivery-detail submission result and drives the shared loading and error strings
 * from it. Loading raises the SUBMIT_KIT loader. Error clears the loader and shows text built from
 * the response data and exception. Success clears both and moves on to the next onboarding step
 * the response names. collect() suspends until the flow ends and must run in a coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.DeliveryDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

class SubmitKitCollector(
    private val delvryViewModel: DeliveryDetailViewModel,
    private val navController: NavController?,
    private val context: Context,
    private val showLoadingDelegate: MutableState<String>,
    private val errorDelegate: MutableState<String>,
) {

    suspend fun collect() {
        delvryViewModel.submitDeliveryDetailResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    showLoadingDelegate.value = ""
                    errorDelegate.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> showLoadingDelegate.value = "SUBMIT_KIT"
                is ApiResponseWrapper.Success -> {
                    errorDelegate.value = ""
                    showLoadingDelegate.value = ""
                    // The success payload is cast to OnBoardingResponse, so any other data type
                    // throws. Its next onboarding step and the program type are handed to
                    // PremiumOnBoardingNavigation to build the destination.
                    navController?.navigateWithPopUpToEnd(
                        PremiumOnBoardingNavigation(
                            (it.data as OnBoardingResponse).data.nextOnboardingStep,
                            false,
                            delvryViewModel.getProgramType(),
                            context
                        )
                    )
                }
            }
        }
    }
}
