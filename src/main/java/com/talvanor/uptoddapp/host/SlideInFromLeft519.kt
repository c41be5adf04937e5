/*
 * Enter transition that slides content in from the left, because Compose passes the full width and
 * LeftOffset519 negates it, so 400 becomes -400.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal val SlideInFromLeft519: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(
            initialOffsetX = LeftOffset519,
        )
    }
