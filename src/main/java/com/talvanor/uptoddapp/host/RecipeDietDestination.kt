/*
 * Shows the recipe diet list as a navigation destination: the content builder below creates a
 * destination object each time it runs, and its invoke renders RecipeDietList with the held
 * controller.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist.RecipeDietList

@OptIn(ExperimentalAnimationApi::class)
class RecipeDietDestination(private val navController: NavHostController) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        RecipeDietList(navController = navController)
    }

}

/**
 * Matches the composable content signature, so it can be passed directly as a route's content
 * block.
 */
internal fun recipeDietListDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> RecipeDietDestination(navController)(this, entry) }
