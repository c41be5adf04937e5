/*
 * Builds a feature navigation request for SHINING_PARENT_LEAGUE with no second argument. It
 * navigates with that request only when checkUserInput on it returns false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class OpenParentLeagueAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        val navigationOne = AppFeatureNavigation(
            "SHINING_PARENT_LEAGUE",
            null,
            navController = navController
        )
        // A true result stops here. With a null NavController nothing happens either way.
        if (!navigationOne.checkUserInput()) {
            navController?.let {
                it.safeNavigation(navigationOne)
            }
        }
    }
}
