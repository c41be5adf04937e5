/*
 * Provides an enter transition sliding the incoming destination rightward from off the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * A width of 1080 gives a start x of -1080.
 */
private val SlideInFromLeft503: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    slideInHorizontally(initialOffsetX = { -it })
}
