/*
 * Exit transition for a navigation destination: the leaving screen slides horizontally to the
 * offset that OnCreateNavTransitionOffset101 computes from the screen's full width.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object OnCreateNavTransition101 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(targetOffsetX = OnCreateNavTransitionOffset101)
}
