/*
 * Enter transition that brings the arriving destination in from the left edge, one full width
 * away.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object UptoddMainActivityOnCreate2_1_1_627 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored; a width of 720 px gives an initial offset of -720.
     */
    override fun invoke(lambdaArg: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(initialOffsetX = UptoddMainActivityOnCreate2_1_1_627Negate)
}
