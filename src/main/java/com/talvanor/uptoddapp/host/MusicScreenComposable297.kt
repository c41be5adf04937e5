package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.music.MusicScreenList

// Composable destination content showing the music list with its top bar.
private fun musicScreenComposable297(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MusicScreenList(navController, true)
}

/** Content of the music list destination in NavGraphRoutes. */
internal fun musicListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    musicScreenComposable297(navController)
