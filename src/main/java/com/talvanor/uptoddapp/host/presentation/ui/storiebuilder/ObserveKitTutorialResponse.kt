/*
 * Collects the view model's kitTutorialAcitivityResponse flow and copies each ApiResponseWrapper
 * emission into caller-owned loading, error and data states. It suspends for as long as the flow
 * is collected, so it needs its own coroutine. collectLatest cancels an unfinished block when a
 * newer value arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

//region data observation
internal suspend fun observeKitTutorialResponse(
    viewModel: KitTutorialViewModel,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    data: MutableState<KitTutorialDetailActivityResponse?>
) {
    viewModel
        .kitTutorialAcitivityResponse
        .collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    loading.value = false
                    // Data is left as it was, so earlier content stays alongside the message.
                    error.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    // Only the flag changes; any earlier error or data value stays in place.
                    loading.value = true
                }

                is ApiResponseWrapper.Success -> {
                    loading.value = false
                    // The payload is cast to the detail type that MaterialsText, StepsText and
                    // markDone read from.
                    data.value = it.data as KitTutorialDetailActivityResponse
                }
            }
        }
}
//endregion
