/*
 * Builds the content for the recipe customization destination: the returned lambda creates a route
 * that reads a RecipeDetail stored under "my_recipe_object" in the previous back stack entry's
 * saved state. It then passes that recipe, together with the nav controller, to CustomizeRecipe.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.ui.recipe.CustomizeRecipe

private class CustomizeRecipeRoute281(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The recipe is handed over by the previous screen through its saved state
        val ingredientObject = navController.previousBackStackEntry?.savedStateHandle?.get<RecipeDetail>("my_recipe_object")
        // With no previous entry, or with the key never set, ingredientObject is null and
        // CustomizeRecipe receives null.
        CustomizeRecipe(navController, ingredientObject)
    }
}

/**
 * A new route object is created each time the lambda runs; it holds only the navController.
 */
internal fun customizedRecipeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> CustomizeRecipeRoute281(navController)(this, entry) }
