/*
 * Defines an enter transition that slides the incoming destination horizontally into view from
 * past the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * For a width of 1080, content starts at x = -1080.
 */
private val SlideInFromLeft496: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {

    slideInHorizontally(initialOffsetX = { -it })
}
