/*
 * Exit transition: OnCreateNavTransitionOffset103 maps the full width w to w, so the leaving
 * screen slides rightward until it sits one full width past its start.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object OnCreateNavTransition103 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(targetOffsetX = OnCreateNavTransitionOffset103)
}
