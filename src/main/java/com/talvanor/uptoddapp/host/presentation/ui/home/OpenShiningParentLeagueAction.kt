/*
 * Opens the shining parent league feature through a feature navigation descriptor, only when that
 * descriptor's user-input check returns false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class OpenShiningParentLeagueAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        val navigationList = AppFeatureNavigation(
                "SHINING_PARENT_LEAGUE", null, navController = navController
        )
        // The null check also lets the next line call safeNavigation on navController without a
        // safe call.
        if (!navigationList.checkUserInput() && navController != null) {
            navController.safeNavigation(navigationList)
        }
    }
}
