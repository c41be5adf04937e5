/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally off to the
 * right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object ExitToRight36 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // Ending at plus the width moves the screen wholly out of view: at 720 px it goes from 0
        // to x = 720.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
