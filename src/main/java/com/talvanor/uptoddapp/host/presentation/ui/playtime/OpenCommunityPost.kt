/*
 * Click handler that builds the community-post feature route and navigates to it when a controller
 * is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class OpenCommunityPost(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        // Navigation happens only when checkUserInput returns false for this route and the
        // controller is non-null.
        if (!checkUserInput(route) && navController != null) {
            navController.navigate(route)
        }
    }
}
