/*
 * Adapts the free music screen to a navigation destination. It ignores the route's animation scope
 * and back-stack entry and calls FreeMusicScreen with the outer NavController and a fixed false
 * flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music.FreeMusicScreen

class FreeMusicContent(
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val content: @Composable () -> Unit = {
            FreeMusicScreen(navOrgController,false)
        }
        content()
    }
}
