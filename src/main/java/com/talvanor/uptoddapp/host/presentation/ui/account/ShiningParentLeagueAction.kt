/*
 * Builds a navigation request for the SHINING_PARENT_LEAGUE feature and navigates there unless
 * checkUserInput returns true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ShiningParentLeagueAction(
    private val navController: NavController?
): () -> Unit {
    override fun invoke() {
        val shiningParentLeague = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null, navController = navController)
        // A true result stops here with no navigation; a null navController makes the call below
        // do nothing.
        if (checkUserInput(shiningParentLeague)) return
        navController?.safeNavigation(shiningParentLeague)
    }
}
