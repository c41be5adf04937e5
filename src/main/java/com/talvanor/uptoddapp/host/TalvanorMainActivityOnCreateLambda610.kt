/*
 * Builds an exit transition that slides the outgoing destination out to the left; the scope is not
 * read, so every entry pair gets the same slide.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreateLambda610 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a full width of 1080, the content moves from 0 to -1080, fully past the left edge.
        return slideOutHorizontally(targetOffsetX = TalvanorMainActivityOnCreateLambda610Offset)
    }
}
