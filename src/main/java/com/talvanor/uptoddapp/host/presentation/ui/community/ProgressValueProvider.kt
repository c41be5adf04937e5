/*
 * Adapts a Lottie animation state into a Float supplier that reads current progress on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.airbnb.lottie.compose.LottieAnimationState

internal class ProgressValueProvider(
    private val progressDelegate: LottieAnimationState
) : Function0<Float> {
    override fun invoke(): Float = progressDelegate.value
}
