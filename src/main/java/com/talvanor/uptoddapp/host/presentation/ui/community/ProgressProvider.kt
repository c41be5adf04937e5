/*
 * Exposes a Lottie animation's current progress as a zero-argument function that reads the value
 * again on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.airbnb.lottie.compose.LottieAnimationState

internal class ProgressProvider(
    private val progress: LottieAnimationState
) : () -> Float {
    override fun invoke(): Float {
        return progress.value
    }
}
