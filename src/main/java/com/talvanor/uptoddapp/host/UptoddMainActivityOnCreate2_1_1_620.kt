/*
 * Exit transition that slides the leaving destination off to the left by its full width.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object UptoddMainActivityOnCreate2_1_1_620 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored; a 1080 px width maps to a target offset of -1080.
     */
    override fun invoke(lambdaArg: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally(targetOffsetX = UptoddMainActivityOnCreate2_1_1_620Negate)
}
