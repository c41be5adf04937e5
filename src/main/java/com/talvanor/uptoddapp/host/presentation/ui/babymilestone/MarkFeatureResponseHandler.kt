/*
 * Reacts to each result of the mark-feature request as it is collected from a flow. Error and
 * Loading results only set the completed flag to false. A Success logs the month's progress, marks
 * the tracker whose id equals the selected id as completed within the filtered milestone list,
 * republishes that list and adds one to the completed count. The outcome is then written to the
 * isCompleted state, so it reads true only after a success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress as MonthProgress
import com.talvanor.uptoddapp.host.domain.model.milestone.ResponseMilestone
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.flow.FlowCollector

class MarkFeatureResponseHandler(
    private val filterViewModel: FilterViewModel,
    private val milestoneViewModel: MilesStoneViewModel,
    private val compareProgressState: MutableState<Map<String, MonthProgress>>,
    private val ageInMonthState: MutableIntState,
    private val filterListState: State<List<Any>>,
    private val selectedIdState: MutableIntState,
    private val progressState: State<Triple<Int, Int, Float>>,
    private val isCompletedState: MutableState<Boolean>
) : FlowCollector<ApiResponseWrapper<*>> {
    override suspend fun emit(value: ApiResponseWrapper<*>) {
        // A Loading emission also counts as not completed, so a new request sets the flag back to
        // false.
        val completed =
            when (value) {
                is ApiResponseWrapper.Error, is ApiResponseWrapper.Loading -> false
                is ApiResponseWrapper.Success -> {

                    setLogCat(
                        "TAG_MILESTONE",
                        "TAG_MILESTONE_RESPONSE  Completed -> " + compareProgress(compareProgressState).toString()
                    )
                    setLogCat(
                        "TAG_MILESTONE",
                        "TAG_MILESTONE_RESPONSE  Completed -> " + compareProgress(compareProgressState)[ageInMonth(
                            ageInMonthState
                        ).toString()]?.let {
                            it.completed + 1
                        }.toString()
                    )

                    val milestones = filterList(filterListState) as List<ResponseMilestone>

                    // Marks the selected tracker as completed in place; the copies are not used.
                    milestones.map { milestoneResponse ->
                        val trackersToUpdate =
                            milestoneResponse.trackers?.find { it.id == selectedId(
                                selectedIdState
                            ) }

                        trackersToUpdate?.isCompleted = 1

                        milestoneResponse.copy(milestoneResponse.category, milestoneResponse.trackers)
                    }

                    filterViewModel.setBabyMileStoneList(milestones)
                    // Progress only advances on Success, with the first value raised by one and
                    // the second kept.
                    milestoneViewModel.addProgress(
                        progress(progressState).first + 1,
                        progress(progressState).second
                    )

                    true
                }
            }
        setIsCompleted(isCompletedState, completed)
    }
}
