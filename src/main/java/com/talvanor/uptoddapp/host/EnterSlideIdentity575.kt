/*
 * Builds a navigation enter transition that slides incoming content in from the right, starting
 * one full width off-screen, because EnterSlideIdentity575Offset passes the width through
 * unchanged.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterSlideIdentity575 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = EnterSlideIdentity575Offset)
}
