package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music.FreeMusicScreen

/**
 * Destination body that reads the Boolean "flg" argument from the entry and passes it to
 * FreeMusicScreen together with the controller.
 */
private class UptoddMainActivityOnCreate2_1_1_629(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // "flg" falls back to true when the route carries no arguments
        FreeMusicScreen(navController, entry.arguments?.getBoolean("flg", true) ?: true)
    }
}

/** The route's flg: whether the screen shows its back arrow (the home tiles open it with true). */
internal val freeMusicFlgArg: NavArgumentBuilder.() -> Unit = BoolNavArgument

internal fun freeParentingMusicContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> UptoddMainActivityOnCreate2_1_1_629(navController)(this, entry) }
