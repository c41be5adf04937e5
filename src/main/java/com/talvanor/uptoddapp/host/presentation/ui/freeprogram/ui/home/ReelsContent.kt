/*
 * Adapts the reels list to a navigation destination. invoke ignores the route's animation scope
 * and back-stack entry and shows ReelsList on the outer NavController, with fixed false and null
 * arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.reels.ReelsList

class ReelsContent(
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val content: @Composable () -> Unit = {
            ReelsList(
                navController = navOrgController,
                false,
                null
            )
        }
        content()
    }
}
