/*
 * Builds a navigation enter transition sliding content in horizontally from beyond the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Full width 1080 becomes start offset -1080, so content enters from left.
 */
private val SlideInEnter35: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(initialOffsetX = NegativeOffset35)
}
