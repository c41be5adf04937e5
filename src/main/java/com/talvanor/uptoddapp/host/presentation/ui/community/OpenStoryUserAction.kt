/*
 * Targets the story owner's COMMUNITY_USER route, keyed by the story's userId, and navigates there
 * when invoked; the path is rebuilt on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/** Opens the story owner's community profile when a route is available. */
internal class OpenStoryUserAction(
    private val story: Story,
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        val path =
            AppFeatureNavigation(
                "COMMUNITY_USER",
                story.userId,
                navController = navController,
            )
        // Navigation runs only when checkUserInput returns false for the path and a NavController
        // is present; otherwise invoking does nothing.
        if (!checkUserInput(path) && navController != null) {
            navController.safeNavigation(path)
        }
    }
}
