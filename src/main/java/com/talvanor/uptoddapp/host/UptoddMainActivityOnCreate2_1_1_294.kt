/*
 * Exit transition that slides content out horizontally. UptoddMainActivityOnCreate2_1_1_294_1
 * negates the full width, so the outgoing content travels left until it clears the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object UptoddMainActivityOnCreate2_1_1_294 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    return slideOutHorizontally(
        targetOffsetX = UptoddMainActivityOnCreate2_1_1_294_1
    )    }
}
