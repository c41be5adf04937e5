/*
 * Gives a Boolean transition a one-second float tween with EaseInBounce easing and no delay.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.animation.core.EaseInBounce
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * The segment is never read, so both directions of the Boolean change get identical timing.
 */
@Composable
fun TodayPlanScaleOneSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> =
    tween(
        durationMillis = 1000,
        easing = EaseInBounce,
        delayMillis = 0
    )
