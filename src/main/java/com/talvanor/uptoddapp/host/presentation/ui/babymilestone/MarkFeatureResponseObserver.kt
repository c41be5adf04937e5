/*
 * Connects the mark-feature response flow to the screen's state. collect() gathers
 * markFeaturesResponse from MarkFeatureViewModel and hands every emission to one
 * MarkFeatureResponseHandler. That handler is built from the same view models and state holders,
 * so each response updates the filter list, the progress and the completed flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress as MonthProgress
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

class MarkFeatureResponseObserver(
    private val markFeatureViewModel: MarkFeatureViewModel,
    private val filterViewModel: FilterViewModel,
    private val milestoneViewModel: MilesStoneViewModel,
    private val compareProgressState: MutableState<Map<String, MonthProgress>>,
    private val ageInMonthState: MutableIntState,
    private val filterListState: State<List<Any>>,
    private val selectedIdState: MutableIntState,
    private val progressState: State<Triple<Int, Int, Float>>,
    private val isCompletedState: MutableState<Boolean>
) {
    /**
     * Does not return until the flow completes or the calling coroutine is cancelled; each call
     * builds a new handler.
     */
    suspend fun collect() {
        markFeatureViewModel.markFeaturesResponse.collect(
            MarkFeatureResponseHandler(
                filterViewModel = filterViewModel,
                milestoneViewModel = milestoneViewModel,
                compareProgressState = compareProgressState,
                ageInMonthState = ageInMonthState,
                filterListState = filterListState,
                selectedIdState = selectedIdState,
                progressState = progressState,
                isCompletedState = isCompletedState
            )
        )
    }
}
