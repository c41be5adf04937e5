package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlin.jvm.functions.Function1

/**
 * Opens a community user's screen for the given id once a route can be built and a controller
 * exists.
 */
internal class CommunityUserNavigation(private val navController: NavController?) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val route =
            AppFeatureNavigation("COMMUNITY_USER", it, navController = navController)
        val navigateSafely = navController
        // Navigation runs only when the route fails checkUserInput and the controller is not null;
        // otherwise the tap is ignored.
        if (!checkUserInput(route
            ) && navigateSafely != null
        ) {
            safeNavigation(navigateSafely, route)
        }
    }
}
