/*
 * Supplies an exit transition using UptoddMainActivityOnCreate2_1_1_597_1. The leaving content
 * slides left until it sits a full width off screen, at -1080 for a 1080 px width.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object UptoddMainActivityOnCreate2_1_1_597 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = UptoddMainActivityOnCreate2_1_1_597_1)
}
