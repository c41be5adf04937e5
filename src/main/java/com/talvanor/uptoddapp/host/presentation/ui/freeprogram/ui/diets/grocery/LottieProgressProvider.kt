/*
 * Progress lambda that reads the Lottie animation state's value on each call, so every read gets
 * the current progress.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.airbnb.lottie.compose.LottieAnimationState

private class LottieProgressProvider(private val progressState: LottieAnimationState) :
    () -> Float {
    override fun invoke(): Float {
        return progressState.value
    }

}
