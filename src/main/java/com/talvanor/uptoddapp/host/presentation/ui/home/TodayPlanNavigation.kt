/*
 * Callable handler that navigates to NavigationList.todayPlanScreen through safeNavigation each
 * time it runs, and skips navigation for a null NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class TodayPlanNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.todayPlanScreen)
    }
}
