package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Closing any open comment section before navigating, so it does not stay open behind the new
 * screen. Navigation only happens when a controller exists and the route passes checkUserInput.
 */
class CommunityUserNavigation(private val navController: NavController?, private val commentSectionOpen: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(togoTo: String) {
        updateCommentSectionOpen(commentSectionOpen, "")
        val route = AppFeatureNavigation("COMMUNITY_USER", togoTo, navController = navController)
        if (!checkUserInput(route) && navController != null) {
            navController.navigate(route)
        }
    }

}
