/*
 * Builds an enter transition that slides the incoming destination in from the left; the scope is
 * not read, so every entry pair gets the same slide.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreateLambda61 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With a full width of 1080, the content starts at -1080 and moves to 0.
        return slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreateLambda61Offset)
    }
}
