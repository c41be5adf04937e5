package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music.FreeMusicScreen

/**
 * Destination content for the music screen, always called with false as its second argument. The
 * back-stack entry and animation scope are ignored.
 */
class FreeMusicContent(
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
            FreeMusicScreen(navOrgController,false)
        }
        // Runs the composable content with the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
