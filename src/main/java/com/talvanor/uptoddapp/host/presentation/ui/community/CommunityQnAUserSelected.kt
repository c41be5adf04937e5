/*
 * Handles a selected user: closes any open comment section, builds a COMMUNITY_USER route carrying
 * the given value, and navigates only when checkUserInput returns false for it and a controller
 * exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityQnAUserSelected(
    private val navigation: NavController?,
    private val commentSectionOpen: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Cleared before any check, so the section closes even when no navigation follows.
        commentSectionOpen.value = ""
        val route = AppFeatureNavigation("COMMUNITY_USER", it, navController = navigation)
        if (!checkUserInput(route) && navigation != null) {
            safeNavigation(navigation, route)
        }
    }
}
