/*
 * Shows the recipe diet list as a navigation destination, using only the controller given at
 * construction.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Recipe diet list. */
internal class RecipeDietListRoute(
    private val navController: NavHostController,
) : AnimatedWrapper {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // No navigation arguments are read here, unlike the other routes in this package.
        com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist
            .RecipeDietList(navController)
    }
}
