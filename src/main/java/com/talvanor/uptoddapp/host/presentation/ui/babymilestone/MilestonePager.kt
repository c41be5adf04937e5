/*
 * Renders a HorizontalPager driven by the shared PagerState and draws a MilestonePage for each
 * page. Every page gets the same forwarded states, view model, controller and response. The page
 * index from the pager lambda is not passed on, so MilestonePage receives pagerState instead.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

class MilestonePager(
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

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // No page count is passed here, so the number of pages comes from how pagerState was
        // created.
        HorizontalPager(state = pagerState) {
            MilestonePage(
                filterList = filterList,
                milestoneViewModel = milestoneViewModel,
                navController = navController,
                pagerState = pagerState,
                response = response,
                markIds = markIds,
                showLockIconState = showLockIconState,
                selectedIdState = selectedIdState,
                showConfirmationState = showConfirmationState
            )
        }
    }
}
