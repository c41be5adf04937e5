/*
 * Enter transition in which incoming content starts one full width to the right and slides to
 * rest; width 1080 starts at 1080.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private val EnterSlideInHorizontalIdentity: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(initialOffsetX = IdentityEnterOffset)
}
