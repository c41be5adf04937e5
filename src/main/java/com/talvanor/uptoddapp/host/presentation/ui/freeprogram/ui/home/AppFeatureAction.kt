/*
 * A callable that builds a feature route for "SHINING_PARENT_LEAGUE" and navigates to it when the
 * input check allows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class AppFeatureAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        val route = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null, navController = navController)
        // Navigation happens only when checkUserInput returns false for this route; a null
        // controller skips it.
        if (!checkUserInput(route)) navController?.safeNavigation(route)
    }
}
