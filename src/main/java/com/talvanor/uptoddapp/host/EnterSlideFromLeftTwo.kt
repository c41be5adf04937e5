/*
 * Enter transition that slides content in horizontally from the offset EnterOffsetFromLeftTwo
 * gives; for a width of 1080 it starts at -1080 and animates to zero.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private val EnterSlideFromLeftTwo: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
)? = {
    slideInHorizontally(
        initialOffsetX = EnterOffsetFromLeftTwo
    )
}
