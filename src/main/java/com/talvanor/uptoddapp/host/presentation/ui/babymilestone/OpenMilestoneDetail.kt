/*
 * Opens the detail screen for one Tracker. It stamps the item with the user's premium status,
 * stores it in the current back-stack entry's saved state, and navigates to a route carrying the
 * baby id and current page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class OpenMilestoneDetail(
    private val item: Tracker,
    private val milestoneViewModel: MilesStoneViewModel,
    private val navController: NavController?,
    private val pagerState: PagerState,
    private val response: MilestoneResponse
) {

    operator fun invoke() {
        item.isPaidProgram=milestoneViewModel.isPremiumUser()
        // The item is stored under "mileStone_question_data" on the entry being left, and this is
        // done before navigating.
        navController?.currentBackStackEntry?.savedStateHandle?.set("mileStone_question_data", item)
        setLogCat("TAG_ITEM","CURRENT PAGE_INDEX "+pagerState.currentPage)
        // For example, baby id "42" on page 2 gives babyMileStoneDetail + "/42/2". A missing baby
        // id puts the literal "id" in that segment.
        navController?.safeNavigation(NavigationList.babyMileStoneDetail + "/${response.data?.babyId?:"id"}" + "/" + pagerState.currentPage)
    }
}
