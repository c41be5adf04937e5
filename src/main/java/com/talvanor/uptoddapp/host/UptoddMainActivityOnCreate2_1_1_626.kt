/*
 * Exit transition that moves the leaving destination leftward off screen by its full width.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object UptoddMainActivityOnCreate2_1_1_626 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored; a width of 720 px gives a target offset of -720.
     */
    override fun invoke(lambdaArg: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(targetOffsetX = UptoddMainActivityOnCreate2_1_1_626Negate)
}
