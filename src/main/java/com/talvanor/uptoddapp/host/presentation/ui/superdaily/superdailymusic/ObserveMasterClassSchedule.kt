/*
 * Mirrors the view model's master-class schedule results into Compose states. Loading sets a
 * spinner flag, an error becomes display text, and a successful plan is stored and then decides
 * which dialog flag to raise. The function suspends while collecting, so it must run in a
 * coroutine tied to the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeMasterClassSchedule(
    viewModel: SubmitMasterViewModel,
    errorMsgState: MutableState<String>,
    masterGetApiLoadingState: MutableState<Boolean>,
    masterClassScheduleResponseState: MutableState<SuperDailySchedulePlan?>,
    joinDetailOpenState: MutableState<Boolean>,
    isMasterClasPopUpState: MutableState<Boolean>
) {
    viewModel.masterClassScheduleResponse.collectLatest { result ->
        when (result) {
            is ApiResponseWrapper.Error -> {
                // Error text is built from the response body and the exception together, and
                // loading is cleared so the spinner stops on failure too.
                errorMsgState.value = getErrorText(result.data, result.exception)
                masterGetApiLoadingState.value = false
            }
            is ApiResponseWrapper.Loading -> {
                masterGetApiLoadingState.value = true
            }
            is ApiResponseWrapper.Success -> {
                masterGetApiLoadingState.value = false
                // The nullable cast lets a null payload through, so null is stored and the dialog
                // checks below are skipped.
                val body: SuperDailySchedulePlan? = result.data as SuperDailySchedulePlan?
                masterClassScheduleResponseState.value = body
                // With no slots and checkUserInput false for scheduledTime, the join-details flag
                // is set; with any slots, the pop-up flag is set; otherwise neither changes, and
                // this code only ever sets these flags to true.
                masterClassScheduleResponseState.value?.let { response ->
                    if (response.data.availableSlots.isEmpty() && !checkUserInput(response.data.scheduledTime)) {
                        joinDetailOpenState.value = true
                    } else if (response.data.availableSlots.isNotEmpty()) {
                        isMasterClasPopUpState.value = true
                    }
                }
            }
        }
    }
}
