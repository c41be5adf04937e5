/*
 * Second handler for NavigationList.superDailyItemScreen: each invoke calls safeNavigation with
 * that route unless the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SuperDailyItemNavigationTwo(private val navController: NavController?) : () -> Unit  {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.superDailyItemScreen)
    }
}
