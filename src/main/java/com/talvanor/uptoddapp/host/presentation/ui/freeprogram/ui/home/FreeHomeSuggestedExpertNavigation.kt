/*
 * Opens the suggested-expert feature as a no-argument callback; the route it builds carries null
 * as its second argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FreeHomeSuggestedExpertNavigation(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        val route = AppFeatureNavigation(
            "SUGGESTED_EXPERT",
            null
        )

        // Navigation happens only when checkUserInput returns false and the controller is not
        // null.
        if (!checkUserInput(route)) {
            navController?.navigate(route)
        }
    }
}
