/*
 * Enter transition that slides content in from the right, because Compose passes the full width
 * and RightOffset523 keeps it, so 400 stays 400.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal val SlideInFromRight523: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(
            initialOffsetX = RightOffset523,
        )
    }
