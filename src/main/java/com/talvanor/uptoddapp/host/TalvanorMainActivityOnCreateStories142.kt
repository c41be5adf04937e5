/*
 * Renders the create-stories screen for a navigation route. It passes that screen the controller
 * and a CreateStories value read from the saved state of the entry beneath the current one.
 * communityCreateStoriesContent builds a fresh instance inside the content lambda that a
 * composable route expects, then forwards the receiver scope and the entry to it. Before
 * navigating here, the screen that starts the navigation has to store the value under
 * OBJECT_STORIES in its own entry's savedStateHandle.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories
import com.talvanor.uptoddapp.host.presentation.ui.community.CreateStoriesCommunity

/** Create-stories destination content; the stories come from the previous entry's saved state. */
internal class TalvanorMainActivityOnCreateStories142(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The value is null when there is no previous entry or nothing is stored under
        // OBJECT_STORIES, and CreateStoriesCommunity receives that null as is. This entry's own
        // arguments are not consulted.
        CreateStoriesCommunity(navController,
                                                    navController.previousBackStackEntry?.savedStateHandle?.get<CreateStories>("OBJECT_STORIES"))
    }
}

/** Content factory of the create-stories route. */
internal fun communityCreateStoriesContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreateStories142(navController)(this, entry) }
