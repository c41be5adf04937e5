package com.talvanor.uptoddapp.host.presentation.ui.community

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Supplies the current progress of the Lottie animation.
 */
internal class ProgressValueLambda(
    private val progress: LottieAnimationState,
) : () -> Float {
    /**
     * Reads the animation's current progress each time it is called rather than capturing one
     * value.
     */
    override fun invoke(): Float {
        return progressOf(progress)
    }
}
