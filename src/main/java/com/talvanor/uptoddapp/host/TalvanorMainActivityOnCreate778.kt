/*
 * Supplies an enter transition that slides the arriving screen in horizontally, starting from the
 * offset its paired offset function returns.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate778 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * A negated width makes the content start left of the screen and slide rightward into view.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreate778Offset)
}
