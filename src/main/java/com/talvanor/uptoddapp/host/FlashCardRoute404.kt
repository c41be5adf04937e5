/*
 * Builds the flash card destination. Its inputs are not route arguments: they are values the
 * calling screen put into its own saved-state handle under three string keys before navigating.
 * flashCardContent wraps this in the lambda shape a navigation graph takes for a destination's
 * content.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.presentation.ui.flashcard.FlashCardScreen

/**
 * Holds nothing but the controller, and flashCardContent creates a fresh instance each time its
 * lambda runs.
 */
class FlashCardRoute404(
    private val navController: NavHostController
){
    // Destination composable; reads its arguments from the previous entry's saved state
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Each lookup yields null when there is no previous entry or that key was never set.
        val video = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Video>("my_story_video_object")
        // A missing flag falls back to false, so the screen opens non-personalized.
        val isPersonalized = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>("isPersonalized") ?: false
        val toyObject = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<Toy>("toyID")


        FlashCardScreen(navController, video, isPersonalized, toyID = toyObject)
    }
}

/** Content of flash_card_screen in NavGraphRoutes. */
internal fun flashCardContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> FlashCardRoute404(navController).Content(this, entry) }
