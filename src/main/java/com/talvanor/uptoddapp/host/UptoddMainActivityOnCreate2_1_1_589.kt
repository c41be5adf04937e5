/*
 * Supplies a navigation exit transition that slides the leaving content horizontally to whatever
 * offset UptoddMainActivityOnCreate2_1_1_589_1 computes from the content's full width in pixels.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object UptoddMainActivityOnCreate2_1_1_589 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = UptoddMainActivityOnCreate2_1_1_589_1)
}
