/*
 * Supplies a navigation enter transition that slides the incoming screen in from the left edge. It
 * starts one full width off-screen, with the offset taken from its paired function, and the scope
 * is not used.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate211642 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreate211642Sub1)
    }
}
