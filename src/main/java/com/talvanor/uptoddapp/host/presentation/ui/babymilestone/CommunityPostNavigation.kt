/*
 * Invoking it builds an AppFeatureNavigation route from "COMMUNITY_POST" with a null second
 * argument and navigates there.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class CommunityPostNavigation(private val navController: NavController?) {
    operator fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        // A true result from checkUserInput skips navigation, and a null controller also makes the
        // call do nothing.
        if (!checkUserInput(route))
            navController?.navigate(route)
    }
}
