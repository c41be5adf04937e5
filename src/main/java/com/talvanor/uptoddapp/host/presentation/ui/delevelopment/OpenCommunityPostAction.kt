/*
 * Navigates to the COMMUNITY_POST feature route, with no argument, when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Action to open Community post
 */
class OpenCommunityPostAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        if (!checkUserInput(route)) {
            // Nothing happens when navController is null or when checkUserInput(route) returns
            // true.
            navController?.safeNavigation(route)
        }
    }
}
