/*
 * Wraps the in-short articles screen as a navigation destination that keeps the NavController it
 * was built with and renders the screen each time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles

internal class SuperProgramArticlesDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Passes the stored controller with fixed false and null arguments, so every call renders
        // the screen the same way.
        InShortArticles(navController, false, null)
    }
}
