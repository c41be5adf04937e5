/*
 * Wraps the toy activity screen in an AnimatedWrapper and exposes it as a content lambda plus the
 * toyID argument setup. Every composition of the lambda builds a new route object and calls its
 * invoke, which reads toyID from the entry's arguments.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.flashcard.FlashCardActivityScreen

/** The toys activity form of one toy; the toy's id arrives as a navigation argument. */
internal class FlashCardActivityRoute(
    private val navController: NavHostController,
) : AnimatedWrapper {
    /**
     * The scope goes unused, because the screen needs only the controller and the id.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing id goes on as empty text; the view model refuses to send the form without it.
        FlashCardActivityScreen(navController, backStackEntry.arguments?.getString("toyID") ?: "")
    }
}

/** Content of flash_activity_screen/{toyID} in NavGraphRoutes. */
internal fun flashCardActivityContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> FlashCardActivityRoute(navController).invoke(this, entry) }

/** The toy's id (the flash card screen puts "null" there when it has no toy). */
internal val flashCardToyIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
