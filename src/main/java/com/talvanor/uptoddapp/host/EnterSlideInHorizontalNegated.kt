/*
 * Enter transition where incoming content starts one full width to the left, the offset negating
 * its width, then slides into place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private val EnterSlideInHorizontalNegated: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(initialOffsetX = NegatedEnterOffsetAlt)
}
