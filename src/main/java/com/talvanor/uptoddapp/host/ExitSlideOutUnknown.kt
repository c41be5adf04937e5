/*
 * Exit transition that slides content out horizontally, with the target offset computed from the
 * full width by the ExitOffsetUnknown function.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private val ExitSlideOutUnknown: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
)? = {
    slideOutHorizontally(
        targetOffsetX = ExitOffsetUnknown
    )
}
