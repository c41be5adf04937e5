/*
 * Applies a pending milestone answer whose id is held in the shared
 * MilesStoneViewModel.isMileStoneQuestion. When that id is set, update() raises the completed
 * count, marks the tracker with that id as completed in the filtered milestone list, and
 * republishes that list through FilterViewModel. It then passes the id to
 * MarkFeatureViewModel.updateFav and clears it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.milestone.ResponseMilestone
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class BabyMileStoneProgressUpdater(
    private val milestoneViewModel: MilesStoneViewModel,
    private val filterViewModel: FilterViewModel,
    private val markFeatureViewModel: MarkFeatureViewModel,
    private val progressState: State<Triple<Int, Int, Float>>,
    private val filterListState: State<List<Any>>
) {
    fun update() {
        setLogCat("TAG_MILE_stone_question", "TAG_MILE_stone_question  " + MilesStoneViewModel.isMileStoneQuestion)

        // Nothing happens while the shared id is null, so update() can be called freely and only
        // acts after an id has been stored.
        MilesStoneViewModel.isMileStoneQuestion?.let {
            // The first value read from progress(progressState) goes up by one and the second is
            // passed on unchanged.
            milestoneViewModel.addProgress(
                progress(progressState).first + 1,
                progress(progressState).second
            )

            val milestones = filterList(filterListState) as List<ResponseMilestone>

            // Marks the matching tracker as completed in place; the copies are not used.
            milestones.map { milestoneResponse ->
                milestoneResponse.trackers?.find { it.id == MilesStoneViewModel.isMileStoneQuestion }?.isCompleted = 1

                milestoneResponse.copy(milestoneResponse.category, milestoneResponse.trackers)
            }

            filterViewModel.setBabyMileStoneList(milestones)

            markFeatureViewModel.updateFav(MilesStoneViewModel.isMileStoneQuestion!!)
            // Clearing the id makes a later update() skip the block, so the same answer does not
            // add progress twice.
            MilesStoneViewModel.isMileStoneQuestion = null
        }
    }
}
