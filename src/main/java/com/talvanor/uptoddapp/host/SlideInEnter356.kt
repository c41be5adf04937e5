/*
 * Builds a navigation enter transition that slides content in horizontally from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Identity offset places the start one full content width to the right.
 */
private val SlideInEnter356: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition  = {
    slideInHorizontally(initialOffsetX = PositiveOffset356)
}
