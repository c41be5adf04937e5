package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class OpenCommunityPostAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // Nothing navigates without a controller or when checkUserInput returns true.
        val nav = AppFeatureNavigation("COMMUNITY_POST", null,
            navController = navController)
        if (!nav.checkUserInput() && navController != null)
            navController.navigate(nav)
    }
}
