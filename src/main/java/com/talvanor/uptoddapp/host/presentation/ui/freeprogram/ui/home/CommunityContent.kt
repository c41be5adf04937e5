package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityScreen

/**
 * Destination content for the community screen, always opened with isFreeProgram set to true. The
 * back-stack entry and animation scope are ignored.
 */
class CommunityContent(
    private val navOrgController: NavController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Change flags from the caller are dropped and zero is passed instead.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        val content: @Composable () -> Unit = {
            CommunityScreen(
                navController = navOrgController,
                isFreeProgram = true
            )
        }
        // Runs the composable content with the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
