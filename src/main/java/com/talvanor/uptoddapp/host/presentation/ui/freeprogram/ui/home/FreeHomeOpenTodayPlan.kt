/*
 * No-argument callback that navigates to the free today-plan screen and does nothing when
 * navController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeOpenTodayPlan(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        navController?.safeNavigation(NavigationList.Free_Today_PlanScreen)
    }
}
