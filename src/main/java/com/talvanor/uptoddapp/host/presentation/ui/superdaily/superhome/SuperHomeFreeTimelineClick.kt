/*
 * Callback that navigates to the free baby timeline destination. It does nothing when it was built
 * without a navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class SuperHomeFreeTimelineClick(
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        if (navController != null) navController?.safeNavigation(NavigationList.freeBabyTimeline)
    }
}
