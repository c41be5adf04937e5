/*
 * Supplies a navigation enter transition that slides the incoming screen horizontally into place
 * from one full width to its left, using EnterFromRightAltOffset.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal val EnterFromRightAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition =
    {
        slideInHorizontally(initialOffsetX = EnterFromRightAltOffset)
    }
