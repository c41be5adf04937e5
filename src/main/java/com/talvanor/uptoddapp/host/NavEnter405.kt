/*
 * Slide-in enter transition for navigation: the entering screen starts one full width to the
 * right, via NavEnterOffset405.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

val NavEnter405: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { slideInHorizontally(initialOffsetX = NavEnterOffset405) }
