/*
 * Enter transition that slides content in horizontally using EnterOffsetFromRightTwo, so with a
 * width of 720 the content starts at 720 and animates to zero.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private val EnterSlideFromRightTwo: (
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
)? = {
    slideInHorizontally(
        initialOffsetX = EnterOffsetFromRightTwo
    )
}
