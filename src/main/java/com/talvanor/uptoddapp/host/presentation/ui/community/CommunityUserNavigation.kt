package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Closing any open comment section before navigating, so it does not stay open behind the new
 * screen. Navigation only happens when a controller exists and the route passes checkUserInput.
 */
class CommunityUserNavigation(private val navController: NavController?, private val commentSectionOpen: MutableState<String>) :
    (String) -> Unit {
    /**
     * Opens a community user's screen for the given id once a route can be built and a controller
     * exists (where no comment section is open).
     */
    constructor(navController: NavController?) : this(navController, mutableStateOf(""))

    override fun invoke(togoTo: String) {
        updateCommentSectionOpen(commentSectionOpen, "")
        val route = AppFeatureNavigation("COMMUNITY_USER", togoTo, navController = navController)
        // Navigation runs only when the route fails checkUserInput and the controller is not null;
        // otherwise the tap is ignored.
        if (!checkUserInput(route) && navController != null) {
            safeNavigation(navController, route)
        }
    }

}
