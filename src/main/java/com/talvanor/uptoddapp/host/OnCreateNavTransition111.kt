/*
 * Enter transition: OnCreateNavTransitionOffset111 maps the full width w to w, so the arriving
 * screen starts one width to the right and slides leftward into place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object OnCreateNavTransition111 : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(initialOffsetX = OnCreateNavTransitionOffset111)
}
