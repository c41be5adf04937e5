/*
 * Invoking this handler navigates to NavigationList.Free_Dev_Tracker through safeNavigation; the
 * safe call turns it into a no-op when the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class FreeDevTrackerNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.Free_Dev_Tracker)
    }
}
