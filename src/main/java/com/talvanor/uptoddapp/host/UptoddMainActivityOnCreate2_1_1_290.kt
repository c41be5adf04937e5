/*
 * Enter transition that slides content in horizontally. UptoddMainActivityOnCreate2_1_1_290_1
 * negates the full width, so incoming content starts beyond the left edge and moves right into
 * place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object UptoddMainActivityOnCreate2_1_1_290 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    return slideInHorizontally(
        initialOffsetX = UptoddMainActivityOnCreate2_1_1_290_1
    )    }
}
