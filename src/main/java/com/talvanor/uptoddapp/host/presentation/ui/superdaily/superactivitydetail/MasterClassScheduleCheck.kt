/*
 * Decides what a master-class tap does from the cached schedule response. With nothing cached, it
 * only asks the view model to fetch the schedule. A later invoke that sees the filled response
 * sets either joinDetailOpen or isMasterClasPopUp.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class MasterClassScheduleCheck(
    private val viewModel: SubmitMasterViewModel,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClasPopUp: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if(   masterClassScheduleResponse.value == null ){
            viewModel.getMasterClassSchedule()
        }
        else{
            val data = masterClassScheduleResponse.value
            if(data!=null){
                // Join details open only when there are no free slots and checkUserInput returns
                // false for scheduledTime. No slots with checkUserInput true sets neither flag.
                if(  data.data.availableSlots.isEmpty() && !checkUserInput(data.data.scheduledTime)) {
                    joinDetailOpen.value = true
                }
                else{
                    // Any available slot shows the slot pop-up instead.
                    if (data.data.availableSlots.isNotEmpty()) {
                        isMasterClasPopUp.value = true
                    }
                }
            }
        }
    }
}
