/*
 * Yields the navigation destination body that draws PoemScreen with the shared controller.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.poem.PoemScreen

/**
 * The captured controller is handed to PoemScreen whenever the destination composes.
 */
internal fun poemListContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PoemScreen(navController)
}
