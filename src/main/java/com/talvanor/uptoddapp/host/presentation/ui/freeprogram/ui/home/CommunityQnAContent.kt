package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityQnAScreen

/**
 * Destination content for the Q&A screen; only the outer NavController is used, and the back-stack
 * entry and animation scope are ignored.
 */
class CommunityQnAContent (
    private val navOrgController: NavController
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>{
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
            CommunityQnAScreen(
                navController = navOrgController
            )
        }
        // Runs the composable content with the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
