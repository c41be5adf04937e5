/*
 * Wraps the reels list as a navigation destination that keeps its NavController and renders the
 * list each time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.reels.ReelsList

internal class SuperProgramReelsDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Passes fixed false and null arguments with the stored controller, so each call renders
        // the same configuration.
        ReelsList(navController, false, null)
    }
}
