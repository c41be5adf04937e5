/*
 * Wraps the community screen as a navigation destination that keeps its NavController and renders
 * the screen on each invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityScreen

internal class SuperProgramCommunityDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Always passes true as the second argument, so this destination opens the screen in one
        // fixed mode.
        CommunityScreen(navController, true)
    }
}
