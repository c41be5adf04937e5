/*
 * Gives a navigation destination its exit transition, a horizontal slide-out.
 * UptoddMainActivityOnCreate2_1_1_289_1 negates the full width, so the outgoing content moves left
 * until it is fully off the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object UptoddMainActivityOnCreate2_1_1_289 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return slideOutHorizontally(
        targetOffsetX = UptoddMainActivityOnCreate2_1_1_289_1
    )    }
}
