/*
 * A no-argument callback that builds the community post feature route and navigates to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityPostNavigation(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        // Navigation happens only when checkUserInput returns false for the route, and a null
        // controller turns the call into a no-op.
        if (!route.checkUserInput()) {
            navController?.navigate(route)
        }
    }
}
