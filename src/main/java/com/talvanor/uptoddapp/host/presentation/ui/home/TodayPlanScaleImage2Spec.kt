/*
 * Transition spec factory for a Float animated by a Boolean Transition. Each segment gets the same
 * 1000 ms tween, whatever its direction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.animation.core.EaseInBounce
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object TodayPlanScaleImage2Spec : (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    override fun invoke(scope: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        // The segment's initial and target states are never read, so false to true and true to
        // false animate identically.
        return tween(
            durationMillis = 1000,
            easing = EaseInBounce
        )
    }
}
