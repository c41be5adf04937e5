/*
 * Connects the free recipe detail route to its screen: the content builder below wraps a
 * destination object whose invoke pulls the RECIPE_RESPONSE argument from the back-stack entry and
 * hands it to RecipeDetailScreen as the id, together with the held controller.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail.RecipeDetailScreen

@OptIn(ExperimentalAnimationApi::class)
class RecipeDetailDestination(private val navController: NavHostController) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The argument is declared nullable and the arguments bundle may be absent, so either case
        // falls back to an empty string.
        val responseJson = backStackEntry.arguments?.getString("RECIPE_RESPONSE") ?: ""

        RecipeDetailScreen(
            controller = navController,
            id = responseJson
        )
    }
}

/**
 * The lambda makes a new destination each time it runs; the object keeps only the controller, so
 * nothing is carried between runs.
 */
internal fun recipeDetailScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> RecipeDetailDestination(navController)(this, entry) }

/** RECIPE_RESPONSE of the free recipe detail route: the recipe's id, a String. */
internal val recipeResponseArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
