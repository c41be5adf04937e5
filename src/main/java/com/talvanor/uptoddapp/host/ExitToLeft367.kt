/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally off to the
 * left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object ExitToLeft367 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // Ending at minus the width keeps the whole screen out of view: at 720 px it travels from
        // 0 to x = -720.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
