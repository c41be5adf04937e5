/*
 * Takes a user id and opens the "COMMUNITY_USER" feature for that id, using the same guarded
 * route-then-navigate steps as the plain community callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FreeHomeCommunityUserNavigation(
    private val navController: NavController?
) : (String) -> Unit {

    override fun invoke(userId: String) {
        val route = AppFeatureNavigation(
            "COMMUNITY_USER",
            userId
        )

        // The id is passed through unchanged, so an empty string still reaches checkUserInput,
        // which decides whether navigation happens.
        if (!checkUserInput(route)) {
            navController?.navigate(route)
        }
    }
}
