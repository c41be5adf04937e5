package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition that slides the content fully off the right edge.
 */
internal val ExitToRight: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
    {
        slideOutHorizontally(targetOffsetX = ExitToRightOffset)
    }
