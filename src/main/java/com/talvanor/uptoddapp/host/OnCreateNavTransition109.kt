/*
 * Exit transition: OnCreateNavTransitionOffset109 maps width w to w, so on a 1080-pixel screen the
 * leaving content slides right from 0 to x = 1080.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object OnCreateNavTransition109 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(targetOffsetX = OnCreateNavTransitionOffset109)
}
