package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Slide in from the left. */
private val PopEnterFromLeft:
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { slideInHorizontally(initialOffsetX = { -it }) }
