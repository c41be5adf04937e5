/*
 * Supplies an enter transition that slides an arriving screen in from the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterFromLeft682 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset object negates the full width, e.g. 1080 to -1080, so content starts fully
        // off-screen left.
        return slideInHorizontally(initialOffsetX = FromLeftOffset682)
    }
}
