package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition that slides in from the right edge toward x = 0, despite the name.
 */
internal val EnterFromLeft: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
    {
        slideInHorizontally(initialOffsetX = EnterFromLeftOffset)
    }
