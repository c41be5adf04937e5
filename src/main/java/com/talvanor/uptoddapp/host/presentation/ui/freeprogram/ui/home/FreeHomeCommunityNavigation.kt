/*
 * Opens the community feature as a no-argument callback by building an AppFeatureNavigation route
 * with the "COMMUNITY" key and an empty second argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FreeHomeCommunityNavigation(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        val route = AppFeatureNavigation(
            "COMMUNITY",
            ""
        )

        // Navigation happens only when checkUserInput returns false; a null controller also skips
        // it.
        if (!checkUserInput(route)) {
            navController?.navigate(route)
        }
    }
}
