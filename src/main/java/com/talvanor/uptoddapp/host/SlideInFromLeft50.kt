/*
 * Supplies an enter transition that brings the incoming destination in from the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The offset is minus the full width, e.g. 720 becomes -720, so it starts fully off screen.
 */
private val SlideInFromLeft50: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {

    slideInHorizontally(initialOffsetX = { -it })

}
