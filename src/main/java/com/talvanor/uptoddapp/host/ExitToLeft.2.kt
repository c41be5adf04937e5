package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition that slides the content out until it sits fully off the left edge, using the
 * offset above.
 */
internal val ExitToLeft: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
    {
        slideOutHorizontally(targetOffsetX = ExitToLeftOffset)
    }
