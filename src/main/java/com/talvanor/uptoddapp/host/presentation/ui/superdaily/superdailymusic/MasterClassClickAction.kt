/*
 * Handles a master-class click using the cached schedule. If there is no schedule yet, it asks the
 * view model to fetch one and opens nothing. Otherwise it opens either the join-details view or
 * the slot popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

class MasterClassClickAction(
    private val masterClassViewModel: SubmitMasterViewModel,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClassPopUp: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        setLogCat("TAG_CTA_DETAIL_SCREEN", "isMasterClass  IS CLICKED")
        // On a click with no schedule, only the fetch is requested, and no flag changes on this
        // click.
        if (masterClassScheduleResponse.value == null) {
            masterClassViewModel.getMasterClassSchedule()
            return
        } else {
            with(masterClassScheduleResponse.value) {
                if (this == null)
                    return@invoke
                // With no available slots and a scheduledTime for which checkUserInput is false,
                // joinDetailOpen is set. With no slots and checkUserInput true, nothing changes.
                // Any available slot sets isMasterClassPopUp instead.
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
