/*
 * Wraps the community Q&A screen as a navigation destination that keeps its NavController and
 * renders the screen each time it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityQnAScreen

internal class SuperProgramCommunityQnADestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Only the stored controller is forwarded, with no extra arguments.
        CommunityQnAScreen(navController)
    }
}
