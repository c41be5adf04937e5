/*
 * Supplies an exit transition that slides the leaving screen horizontally to the target offset its
 * paired offset function returns.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate772 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * That function negates the width, so the content moves left and ends past the left edge.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = TalvanorMainActivityOnCreate772Offset)
}
