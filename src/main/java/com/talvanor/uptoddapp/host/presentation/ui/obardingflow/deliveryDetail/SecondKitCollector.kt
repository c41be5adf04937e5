/*
 * Collects the second-kit submission result from the delivery detail view model and turns each
 * state into the shared loading and error strings the screen observes. On success it clears both
 * and replaces the back stack with the success screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.DeliveryDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

class SecondKitCollector(
    private val delvryViewModel: DeliveryDetailViewModel,
    private val navController: NavController?,
    private val showLoadingDelegate: MutableState<String>,
    private val errorDelegate: MutableState<String>,
) {

    suspend fun collect() {
        delvryViewModel.secondKitDetail.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    showLoadingDelegate.value = ""
                    // The loader is cleared first so the error text is not shown under a spinner.
                    errorDelegate.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    // Loading shows the SUBMIT_KIT loader and clears any earlier error, so a retry
                    // starts without old error text.
                    showLoadingDelegate.value = "SUBMIT_KIT"
                    errorDelegate.value = ""
                }

                is ApiResponseWrapper.Success -> {
                    showLoadingDelegate.value = ""
                    errorDelegate.value = ""
                    // The route is the success screen path followed by slash-separated title,
                    // message and next-destination segments, so none of those segments may contain
                    // a slash.
                    navController?.navigateWithPopUpToEnd(
                        NavigationList.success_screen_ls + "/Congratulations!/Your kit has been successfully submitted./${NavigationList.premiumHomeScreen}"
                    )
                }
            }
        }
    }
}
