/*
 * Adds three items to a LazyColumn, in this order: a leading spacer, the milestone pager and a
 * trailing spacer. The class holds the pager state, filter list, view model, navigation
 * controller, response and mark ids. It also holds the lock-icon, selected-id and confirmation
 * states, and it passes all of them to MilestonePager without reading or changing any of them.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

class MilestoneListContent(
    private val pagerState: PagerState,
    private val filterList: State<List<Any?>>,
    private val milestoneViewModel: MilesStoneViewModel,
    private val navController: NavController?,
    private val response: MilestoneResponse,
    private val markIds: State<List<Int>?>,
    private val showLockIconState: MutableState<Boolean>,
    private val selectedIdState: MutableIntState,
    private val showConfirmationState: MutableState<Boolean>
) {

    /**
     * This function is not composable. It only registers item lambdas on the given scope, and the
     * order of the three item calls sets their order on screen.
     */
    operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { BabyMileStoneListComposables.firstItemSpacer(this) }
        /*PAGER*/
        lazyColumn.item {
            // A new MilestonePager is built each time this item's content runs and is invoked at
            // once with the item scope.
            MilestonePager(
                pagerState = pagerState,
                filterList = filterList,
                milestoneViewModel = milestoneViewModel,
                navController = navController,
                response = response,
                markIds = markIds,
                showLockIconState = showLockIconState,
                selectedIdState = selectedIdState,
                showConfirmationState = showConfirmationState
            )(this)
        }
        lazyColumn.item { BabyMileStoneListComposables.secondItemSpacer(this) }
    }
}
