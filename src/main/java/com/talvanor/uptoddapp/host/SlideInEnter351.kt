/*
 * Builds a navigation enter transition that slides content in horizontally from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The identity offset starts content one full width right, e.g. at 1080 px.
 */
private val SlideInEnter351: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition  = {
    slideInHorizontally(initialOffsetX = PositiveOffset351)
}
