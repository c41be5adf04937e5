/*
 * Handles a tap on a community user id by first clearing the comment-section state, then
 * navigating to the COMMUNITY_USER destination with that id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityUserClickHandler(
    val navController: NavController?,
    val commentSectionOpenState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        writeCommentSectionOpen(commentSectionOpenState, "")
        val communityNavigation = AppFeatureNavigation("COMMUNITY_USER", it, navController = navController)
        // Navigation happens only when checkUserInput returns false. A null navController ends the
        // call here, after the comment state was already reset.
        if (!communityNavigation.checkUserInput()) {
            safeNavigation(navController ?: return, communityNavigation)
        }
    }
}
