/*
 * Exit transition where outgoing content moves left by one full width; width 720 gives a target
 * offset of -720.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private val ExitSlideOutHorizontalNegatedAlt: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally(targetOffsetX = NegatedExitOffsetAlt)
}
