/*
 * Click handler that opens NavigationList.playTimeFeaturesLs through safeNavigation. Invoking it
 * has no effect when no navController was supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class PlayTimeFeaturesAction(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(NavigationList.playTimeFeaturesLs)
    }
}
