/*
 * Enter transition that slides content in horizontally from minus the full width, as given by
 * EnterOffsetFromLeft, and ends at zero offset.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private val EnterSlideFromLeft: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
)? = {
    slideInHorizontally(
        initialOffsetX = EnterOffsetFromLeft
    )
}
