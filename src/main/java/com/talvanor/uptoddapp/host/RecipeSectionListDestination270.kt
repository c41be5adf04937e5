/*
 * Shows the recipe section list as a navigation destination. recipeListContent builds a
 * RecipeSectionListDestination270 on each run of the lambda and invokes it with the animation
 * scope and entry. Neither is used, so only the controller reaches RecipeSectionList.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.recipe.RecipeSectionList

internal class RecipeSectionListDestination270(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        RecipeSectionList(navController)
    }
}

internal fun recipeListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> RecipeSectionListDestination270(navController)(this, entry) }
