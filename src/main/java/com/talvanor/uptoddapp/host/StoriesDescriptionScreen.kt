/*
 * Renders the story description destination from the Video object the previous back stack entry
 * stored in its saved state handle.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.presentation.ui.storiebuilder.StoriesBuilderDescription

class StoriesDescriptionScreen(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // Stays null if there is no previous entry or the key was never set.
        val video: Video? = navController.previousBackStackEntry?.savedStateHandle?.get<Video>("my_story_video_object")
        StoriesBuilderDescription(navController, video)
    }
}
