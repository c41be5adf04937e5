/*
 * Exit transition that slides content out to the right, because Compose passes the full width and
 * RightOffset520 keeps it, so it ends at 400.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val SlideOutToRight520: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            slideOutHorizontally(
                targetOffsetX = RightOffset520,
            )
        }
