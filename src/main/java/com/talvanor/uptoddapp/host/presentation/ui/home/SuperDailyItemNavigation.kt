/*
 * Callable handler that navigates to NavigationList.superDailyItemScreen through safeNavigation on
 * each invoke, and does nothing when the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SuperDailyItemNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.superDailyItemScreen)
    }
}
