/*
 * Exit transition that slides the leaving destination out horizontally to off-screen right. Its
 * target is the full width from ExitPositiveSlide90Offset.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitPositiveSlide90 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = ExitPositiveSlide90Offset)
}
