/*
 * Supplies the content for the stories list navigation destination, rendering StoriesScreenList
 * with the shared navigation controller.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.stories.StoriesScreenList

// Composable destination content showing the stories list.
private fun storiesComposable302(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    StoriesScreenList(navController)
}

/**
 * Exposes the private builder to the navigation graph; each call returns a new composable lambda
 * that captures the given navController.
 */
internal fun storiesListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    storiesComposable302(navController)
