/*
 * Callback that builds an AppFeatureNavigation for the "SHINING_PARENT_LEAGUE" key and navigates
 * through safeNavigation when the check allows it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Resolves the route of the "SHINING_PARENT_LEAGUE" feature and navigates to it when the route
 * passes [checkUserInput].
 */
internal class ShiningParentLeagueLambda(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        // The descriptor is built before the null check, so it is created even when no controller
        // exists.
        val featureNav = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null, navController = navController)
        // Navigation runs only when checkUserInput returns false and a controller is present; the
        // null test also smart-casts the private val for the call below.
        if (!checkUserInput(featureNav) && navController != null) {
            navController.safeNavigation(featureNav)
        }
    }
}
