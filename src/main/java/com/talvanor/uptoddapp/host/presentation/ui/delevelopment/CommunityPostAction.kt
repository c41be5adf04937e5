/*
 * Builds a click handler that creates a COMMUNITY_POST route each time it runs and navigates to it
 * when the checks below pass.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Community Post CTA.
internal fun communityPostAction(navController: NavController?): () -> Unit = {
    val route = AppFeatureNavigation("COMMUNITY_POST", null, navController = navController)
    if (!checkUserInput(route) && navController != null) {
        // This is reached only when checkUserInput returns false for the route and navController
        // is non-null.
        navController.navigate(route)
    }
}
