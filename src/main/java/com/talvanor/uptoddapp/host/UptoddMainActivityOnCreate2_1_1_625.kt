/*
 * Enter transition that slides the arriving destination in from the right, starting one full width
 * off screen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object UptoddMainActivityOnCreate2_1_1_625 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored; a 1080 px width gives an initial offset of 1080.
     */
    override fun invoke(lambdaArg: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(initialOffsetX = UptoddMainActivityOnCreate2_1_1_625Identity)
}
