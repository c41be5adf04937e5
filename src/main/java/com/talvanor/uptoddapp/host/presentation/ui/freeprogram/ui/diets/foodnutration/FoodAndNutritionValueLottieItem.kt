/*
 * Draws a Lottie animation as the content of a lazy list item. The composition comes from
 * foodAndNutritionComposition, and the progress is read through a
 * FoodAndNutritionValueProgressLambda that wraps the given animation state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

class FoodAndNutritionValueLottieItem(
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
) {
    // Content of the lazy list item that shows the Lottie animation.
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The animation sits 32dp below the item's top and is drawn in a fixed 300dp square.
        LottieAnimation(
            composition = foodAndNutritionComposition(lottieAnimation = lottieComposeAnimation),
            progress =
                remember(progress) {
                    // Keyed on progress, so the same lambda is kept across recompositions and is
                    // rebuilt only when a different animation state is passed in.
                    FoodAndNutritionValueProgressLambda(progress)
                },
            modifier = Modifier.padding(top = 32.dp).size(300.dp),
        )
    }
}
