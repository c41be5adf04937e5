/*
 * Wraps the free music screen as a navigation destination that keeps its NavController and renders
 * the screen on each invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music.FreeMusicScreen

internal class SuperProgramMusicDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Always passes false as the second argument, so every visit renders the screen the same
        // way.
        FreeMusicScreen(navController, false)
    }
}
