/*
 * Provides the recipe detail destination: the content lambda reads the itemID argument from the
 * back stack entry and shows RecipeDetailScreen for it. recipeDetailItemIdArg declares that
 * argument as NavType.LongType, so it is stored as a Long for getLong to read.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.recipe.RecipeDetailScreen

private class RecipeDetailRoute276(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // If arguments is null, itemID is null; if the bundle lacks the key, Bundle.getLong
        // returns 0L instead.
        val itemID = backStackEntry.arguments?.getLong("itemID")
        RecipeDetailScreen(navController, itemID)
    }
}

/**
 * A new route object is created each time the lambda runs; it holds only the navController.
 */
internal fun recipeDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> RecipeDetailRoute276(navController)(this, entry) }

/** itemID of the recipe detail route: a Long. */
internal val recipeDetailItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }
