/*
 * Renders one month's page from the filter view model's current list, in list order, with each
 * category's heading above its rows. Each row uses MilestoneRow and gets a new click action and
 * detail opener, built from the original tracker and the shared selection, lock and confirmation
 * states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.ResponseMilestone
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

/**
 * One page of the milestone pager (MilestonePager): the filtered milestones by category, each row
 * opening its detail and marking it achieved as the list's rows do. A tracker whose id is in
 * markIds shows as achieved.
 */
@Composable
fun MilestonePage(
    filterList: State<List<Any?>>,
    milestoneViewModel: MilesStoneViewModel,
    navController: NavController?,
    pagerState: PagerState,
    response: MilestoneResponse,
    markIds: State<List<Int>?>,
    showLockIconState: MutableState<Boolean>,
    selectedIdState: MutableIntState,
    showConfirmationState: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The list is untyped, so entries that are not ResponseMilestone, nulls included, are
        // skipped rather than drawn.
        filterList.value.filterIsInstance<ResponseMilestone>().forEach { group ->
            MilestoneText(group.category ?: "", 18, boldDmSans)
            group.trackers.orEmpty().forEach { item ->
                val marked = markIds.value?.contains(item.id) == true
                // Ids in markIds show as achieved before the month reloads; the click action and
                // detail opener still get the unmodified item.
                val tracker = if (marked) item.copy(isCompleted = 1) else item
                MilestoneRow(
                    tracker,
                    MilestoneItemClickAction(milestoneViewModel, item, showLockIconState, selectedIdState, showConfirmationState),
                    OpenMilestoneDetail(item, milestoneViewModel, navController, pagerState, response)
                )
            }
        }
    }
}
