/*
 * Callback that picks one of two development tracker destinations from the view model's premium
 * check.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

class OpenDevTracker(
    private val milestoneViewModel: MilesStoneViewModel,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // Non-premium users go to the free tracker and return early, so they never reach the
        // second route; a null controller makes either branch do nothing.
        if (!milestoneViewModel.isPremiumUser()) {
            navController?.safeNavigation(NavigationList.Free_Dev_Tracker)
            return
        }
        navController?.safeNavigation(NavigationList.developmentItem)
    }
}
