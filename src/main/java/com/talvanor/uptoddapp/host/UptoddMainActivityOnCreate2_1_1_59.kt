/*
 * Supplies a navigation enter transition that slides content in horizontally.
 * UptoddMainActivityOnCreate2_1_1_59_1 returns the full width, so on a 1080 px screen the content
 * starts at x = 1080, just beyond the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object UptoddMainActivityOnCreate2_1_1_59 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = UptoddMainActivityOnCreate2_1_1_59_1)
}
