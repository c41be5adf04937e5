/*
 * Enter transition that slides the entering destination in horizontally from off-screen left. Its
 * start is the negated full width from EnterNegativeSlide89Offset.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterNegativeSlide89 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = EnterNegativeSlide89Offset)
}
