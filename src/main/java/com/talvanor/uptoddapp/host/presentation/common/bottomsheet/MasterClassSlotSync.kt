package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Runs when the sheet is shown: if no slots were passed in, triggers a master class schedule
 * load from [SubmitMasterViewModel] and shows loading; otherwise copies [list] into [listData].
 */
internal class MasterClassSlotSync(
    private val list: List<AvailableSlot>,
    private val viewModel: SubmitMasterViewModel,
    private val featureType: String,
    private val listData: MutableList<AvailableSlot>,
    private val isLoadingSchedule: MutableState<Boolean>
) {
    fun run() {
        // An empty list means nothing was passed in, so slots are fetched; only the string
        // "LIVE_WEBINAR" requests the webinar schedule.
        if (list.isEmpty()) {
            isLoadingSchedule.value = true
            viewModel.getMasterClassSchedule(featureType == "LIVE_WEBINAR")
        } else {
            // Clearing first makes the copy replace earlier contents instead of appending
            // duplicates when the sheet runs again.
            listData.clear()
            listData.addAll(list)
            setLogCat("TAG_MASTER_POP_UP", "item ${listData.size}")
        }
    }
}
