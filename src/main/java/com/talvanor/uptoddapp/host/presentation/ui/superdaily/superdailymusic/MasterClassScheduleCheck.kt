/*
 * Runs the same schedule check as the master-class click handler, but as a no-argument action with
 * no logging. A null schedule triggers getMasterClassSchedule and nothing else. A loaded schedule
 * sets the join-details flag or the slot-popup flag from its available slots and scheduled time.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class MasterClassScheduleCheck(
    private val masterClassViewModel: SubmitMasterViewModel,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClassPopUp: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (masterClassScheduleResponse.value == null) {
            masterClassViewModel.getMasterClassSchedule()
            return
        } else {
            with(masterClassScheduleResponse.value) {
                // The with block reads the state a second time, so this guard returns early if the
                // value is null at that moment.
                if (this == null)
                    return@invoke

                if (data.availableSlots.isEmpty() && !checkUserInput(
                        data.scheduledTime
                    )
                ) {
                    joinDetailOpen.value = true
                } else if (data.availableSlots.isNotEmpty()) {
                    isMasterClassPopUp.value = true
                }
            }
        }
    }

}
