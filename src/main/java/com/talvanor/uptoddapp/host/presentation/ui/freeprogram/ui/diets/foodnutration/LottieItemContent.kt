/*
 * Draws a Lottie animation as a lazy list item, 300 dp square and 32 dp below the item's top,
 * driven by an animation state owned elsewhere.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

internal class LottieItemContent(
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult
) {
    @Composable
    fun LazyItemScope.Content() {
        // Progress is read inside a lambda, so frame changes are read at draw time instead of in
        // composition. The composition value stays null until the result finishes loading.
        LottieAnimation(
            composition = lottieComposeAnimation.value,
            progress = { progress.progress },
            modifier = Modifier
                .padding(top = 32.dp)
                .size(300.dp)
        )
    }
}
