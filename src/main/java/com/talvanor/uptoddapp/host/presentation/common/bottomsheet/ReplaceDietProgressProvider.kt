/*
 * Wraps a LottieAnimationState as a () -> Float that returns its current progress on each call.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.airbnb.lottie.compose.LottieAnimationState

/** Supplies the current Lottie animation progress. */
internal class ReplaceDietProgressProvider(
    private val progress: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = progress.value
}
