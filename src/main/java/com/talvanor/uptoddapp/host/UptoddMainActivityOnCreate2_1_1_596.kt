/*
 * Supplies an enter transition using UptoddMainActivityOnCreate2_1_1_596_1. The content starts one
 * full width to the right, for example x = 1080, and slides left into view.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object UptoddMainActivityOnCreate2_1_1_596 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = UptoddMainActivityOnCreate2_1_1_596_1)
}
