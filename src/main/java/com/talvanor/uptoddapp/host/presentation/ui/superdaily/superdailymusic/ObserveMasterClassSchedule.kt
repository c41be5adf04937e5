package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until its coroutine is cancelled, mirroring each schedule result into the given states.
 */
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
                // Loading is cleared on error too, so the spinner never stays on after a failure.
                setErrorMsg(errorMsgState, getErrorText(result.data, result.exception))
                setMasterGetApiLoading(masterGetApiLoadingState, false)
            }
            is ApiResponseWrapper.Loading -> {
                setMasterGetApiLoading(masterGetApiLoadingState, true)
            }
            is ApiResponseWrapper.Success -> {
                setMasterGetApiLoading(masterGetApiLoadingState, false)
                // Unchecked cast: a non-null payload of another type throws ClassCastException
                // here.
                val body: SuperDailySchedulePlan? = result.data as SuperDailySchedulePlan?
                setMasterClassScheduleResponse(masterClassScheduleResponseState, body)
                // A null body is stored but opens neither the join details nor the popup.
                getMasterClassScheduleResponse(masterClassScheduleResponseState)?.let { response ->
                    if (response.data.availableSlots.isEmpty() && !checkUserInput(response.data.scheduledTime)) {
                        setJoinDetailOpen(joinDetailOpenState, true)
                    } else if (response.data.availableSlots.isNotEmpty()) {
                        setIsMasterClasPopUp(isMasterClasPopUpState, true)
                    }
                }
            }
        }
    }
}
