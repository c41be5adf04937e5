/*
 * Exit transition that slides content out horizontally. The target offset comes from
 * UptoddMainActivityOnCreate2_1_1_29_1, which negates the full width, so the content leaves past
 * the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object UptoddMainActivityOnCreate2_1_1_29 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    slideOutHorizontally(
        targetOffsetX = UptoddMainActivityOnCreate2_1_1_29_1
    )
}
