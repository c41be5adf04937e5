/*
 * Supplies an enter transition that slides an arriving screen in from the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterFromRight674 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset equals the full width, e.g. 1080, so content starts one width off-screen
        // right.
        return slideInHorizontally(initialOffsetX = FromRightOffset674)
    }
}
