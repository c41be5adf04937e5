/*
 * Translates each schedule API response wrapper into Compose state. Error stores a message and
 * clears loading, Loading raises the loading flag, and Success stores the plan and opens the
 * matching sheet. Any other wrapper kind leaves every state untouched.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ScheduleResponseHandler(
    private val errorMsg: MutableState<String>,
    private val masterGetApiLoading: MutableState<Boolean>,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClasPopUp: MutableState<Boolean>
) {
    fun handle(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                // Error leaves masterClassScheduleResponse unchanged, so a previously loaded plan
                // stays visible.
                errorMsg.value = getErrorText(wrapper.data, wrapper.exception)
                masterGetApiLoading.value = false
            }
            is ApiResponseWrapper.Loading -> {
                masterGetApiLoading.value = true
            }
            is ApiResponseWrapper.Success -> {
                masterGetApiLoading.value = false
                // The cast accepts null, but a non-null value of another type throws
                // ClassCastException here, after loading has already been cleared.
                masterClassScheduleResponse.value = wrapper.data as SuperDailySchedulePlan?
                val data = masterClassScheduleResponse.value
                // For example, no slots and a scheduledTime failing checkUserInput sets
                // joinDetailOpen, while one slot sets isMasterClasPopUp. No slots with a passing
                // scheduledTime opens neither. Both flags are only ever set to true here.
                if (data != null) {
                    val joinDetailState = joinDetailOpen
                    val isMasterClasPopUpState = isMasterClasPopUp
                    // No free slots but a time already scheduled: show the join details instead
                    if (data.data.availableSlots.isEmpty() && !data.data.scheduledTime.checkUserInput()) {
                        joinDetailState.value = true
                    } else if (data.data.availableSlots.isNotEmpty()) {
                        isMasterClasPopUpState.value = true
                    }
                }
            }
            else -> {
                // Ignore
            }
        }
    }
}
