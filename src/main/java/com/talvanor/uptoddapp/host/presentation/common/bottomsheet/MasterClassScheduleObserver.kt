/*
 * Turns each state from the view model's master class schedule flow into the Compose state the
 * booking sheet reads: loading flag, error text, webinar id, image, title, description and slot
 * list. observe suspends inside collect, so it has to run in a coroutine that lives as long as the
 * sheet, and it returns only when the flow completes or that coroutine is cancelled. listData is
 * shared with the slot sync step, and a Success result replaces whatever that step put there.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Observes [SubmitMasterViewModel.masterClassScheduleResponse]; wires loading/error and promotes
 * webinar id, image, and title/description from the payload (or nested `duplicateWebinarData`).
 */
internal class MasterClassScheduleObserver(
    private val viewModel: SubmitMasterViewModel,
    private val listData: MutableList<AvailableSlot>,
    private val isLoadingSchedule: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val webinarId: MutableState<Long?>,
    private val image: MutableState<Any?>,
    private val title: MutableState<String>,
    private val description: MutableState<String>
) {
    suspend fun observe() {
        viewModel.masterClassScheduleResponse.collect {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    isLoadingSchedule.value = false
                    // The slot list is not touched on error, so slots from an earlier load stay
                    // visible beside the error text.
                    error.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    isLoadingSchedule.value = true
                    setLogCat("TAG_IS_LOADING", isLoadingSchedule.value.toString())
                }

                is ApiResponseWrapper.Success -> {
                    isLoadingSchedule.value = false
                    val item = it.data as SuperDailySchedulePlan
                    // Clearing before the addAll below keeps slots from an earlier load or from
                    // the passed-in list from piling up.
                    listData.clear()
                    item.data.duplicateWebinarData.let { duplicate ->
                        webinarId.value = item.data.id ?: duplicate?.id
                        image.value = item.data.image ?: duplicate?.image
                        setLogCat(
                            "TAG_MASTER_POP_UP",
                            webinarId.value.toString()
                        )
                        // Title and description come only from the duplicate and change only when
                        // it has non-null values; otherwise the earlier values stay.
                        duplicate?.title?.let { it1 -> title.value = it1 }
                        duplicate?.description?.let { it1 -> description.value = it1 }
                    }
                    listData.addAll(item.data.availableSlots)

                }
            }
        }
    }
}
