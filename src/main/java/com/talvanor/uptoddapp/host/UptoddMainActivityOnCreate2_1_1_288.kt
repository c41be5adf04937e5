/*
 * Gives a navigation destination its enter transition, a horizontal slide-in. The start offset
 * comes from UptoddMainActivityOnCreate2_1_1_288_1, which returns the full width, so the content
 * starts just beyond the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object UptoddMainActivityOnCreate2_1_1_288 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return slideInHorizontally(
        initialOffsetX = UptoddMainActivityOnCreate2_1_1_288_1
    )    }
}
