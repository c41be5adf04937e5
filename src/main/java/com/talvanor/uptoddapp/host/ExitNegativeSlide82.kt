/*
 * Exit transition that slides the leaving destination out horizontally to off-screen left. Its
 * target is the negated full width from ExitNegativeSlide82Offset.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitNegativeSlide82 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = ExitNegativeSlide82Offset)
}
