package com.talvanor.uptoddapp.host.presentation.ui.sage

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Exposes the Lottie state's progress as a function, so each call reads the latest value.
 */
private class SageScreenProgressAction(
    private val progressDelegate: LottieAnimationState
) : Function0<Float> {
    // Reads the current animation progress from the delegated state
    override fun invoke(): Float = progressDelegate.value
}
