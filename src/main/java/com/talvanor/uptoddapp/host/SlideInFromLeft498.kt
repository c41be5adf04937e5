/*
 * Builds an enter transition where the new destination slides in from the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The full width is negated, so a width of 1080 starts at x = -1080 and moves to 0.
 */
private val SlideInFromLeft498: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {

    slideInHorizontally(initialOffsetX = { -it })
}
