/*
 * Bridges the view model's master class schedule flow into Compose state. observe builds one
 * ScheduleResponseHandler over the five states passed to the constructor, then forwards every
 * emission to it. The handler therefore writes straight into the caller's state objects.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel

import kotlinx.coroutines.flow.collectLatest

internal class MasterScheduleObserver(
    private val viewModel: SubmitMasterViewModel,
    private val errorMsg: MutableState<String>,
    private val masterGetApiLoading: MutableState<Boolean>,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClasPopUp: MutableState<Boolean>
) {
    suspend fun observe() {
        val handler = ScheduleResponseHandler(errorMsg, masterGetApiLoading, masterClassScheduleResponse, joinDetailOpen, isMasterClasPopUp)
        // This call suspends until the flow completes or the coroutine is cancelled, so observe
        // does not return while emissions continue.
        viewModel.masterClassScheduleResponse.collectLatest { 
            handler.handle(it)
        }
    }
}
