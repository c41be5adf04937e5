/*
 * Turns the view model's submit-response stream into screen state: loading text, error text and a
 * completion flag. Loading stores the payload's text. Error clears loading and stores a message.
 * Success clears both, records the submitted Int in the plan, raises progress by one and sets
 * todayScreenSuccess when this was the last item. Invoking it suspends the calling coroutine for
 * as long as collection lasts.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.todayplan.viewmodel.TodayPlanViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TodayPlanSubmitCollector(
    private val viewModel: TodayPlanViewModel,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
    private val progress: State<Triple<Int, Int, Float>>,
    private val completedIndex: State<List<Int>>,
    private val planTotalSize: MutableIntState,
    private val todayScreenSuccess: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With collectLatest, a new emission cancels any handling of the previous one that is
        // still suspended.
        viewModel.submitResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(it.data, it.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    showLoading.value = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    error.value = ""
                    // The success payload must be an Int, or this cast throws ClassCastException.
                    viewModel.setTodayPlan(it.data as Int)
                    // Only the first progress value rises and the second is kept, so a (3, 10, f)
                    // progress is passed as 4 and 10.
                    viewModel.addProgress(progress.value.first + 1, progress.value.second)
                    // Completed list does not yet include the item just submitted
                    todayScreenSuccess.value =
                        completedIndex.value.size == planTotalSize.intValue - 1
                    // Logs the two sides of the comparison above, for example "4 and 4" when a
                    // five-item plan has four completed items and the flag turns true.
                    setLogCat(
                        "TAG_COMPLETED_INDEX",
                        "${completedIndex.value.size} and ${planTotalSize.intValue - 1}"
                    )
                }
            }
        }

    }
}
