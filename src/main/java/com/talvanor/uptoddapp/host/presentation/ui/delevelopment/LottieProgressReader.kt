/*
 * Wraps a Lottie animation state as a function that returns its progress value at the moment it is
 * called.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.airbnb.lottie.compose.LottieAnimationState

private class LottieProgressReader(private val progress: LottieAnimationState) : () -> Float {
    override fun invoke(): Float = progress.value
}
