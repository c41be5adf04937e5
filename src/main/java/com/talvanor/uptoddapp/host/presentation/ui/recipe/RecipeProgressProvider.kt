/*
 * Gives Lottie the animation's current progress, read anew on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.airbnb.lottie.compose.LottieAnimationState

class RecipeProgressProvider(
    private val progress: LottieAnimationState
) : () -> Float {

    override fun invoke(): Float = progress.progress
}
