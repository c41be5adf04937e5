package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class CommunityPostAction(
    private val navController: NavController?
): ()->Unit {

    override fun invoke() {
        val navToScreen = AppFeatureNavigation("COMMUNITY_POST", null)
        // Navigation only happens when checkUserInput returns false for this target and a
        // controller exists; otherwise invoking does nothing.
        if(!checkUserInput(navToScreen) && navController != null) {
            this.navController.navigate(navToScreen)
        }
    }

}
