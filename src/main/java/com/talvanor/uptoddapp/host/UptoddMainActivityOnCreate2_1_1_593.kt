/*
 * Supplies an enter transition whose start offset comes from
 * UptoddMainActivityOnCreate2_1_1_593_1. The content begins one full width to the left, for
 * example at -1080, and slides rightward into place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object UptoddMainActivityOnCreate2_1_1_593 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = UptoddMainActivityOnCreate2_1_1_593_1)
}
