/*
 * Trailing list item that plays a Lottie animation while the recipe response holds no data, and
 * shows nothing once it does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.recipe.RecipeListResponse

class RecipeLoadingItem(
    private val response: RecipeListResponse?,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // A null response, null data, or inner data that is null or empty all count as no data.
        if (response?.data?.data.isNullOrEmpty()) {
            LottieAnimation(
                composition = lottieComposeAnimation.value,
                progress = RecipeProgressProvider(progress),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(300.dp)
            )
        }
    }
}
