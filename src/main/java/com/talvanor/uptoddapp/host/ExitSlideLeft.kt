/*
 * Exit transition that slides content horizontally from zero to the target from ExitOffsetLeft,
 * which for a width of 1080 is -1080, past the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private val ExitSlideLeft: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
)? = {
    slideOutHorizontally(
        targetOffsetX = ExitOffsetLeft
    )
}
