/*
 * Shows a Lottie animation inside a lazy list item when a recipe response has loaded but holds no
 * recipes. The caller supplies the composition and the animation state, and this class only reads
 * them.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse

internal class RecipeEmptyContent(
    private val progress: LottieAnimationState,
    private val recipeData: State<RecipesListResponse?>,
    private val lottieComposeAnimation: LottieCompositionResult
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null response counts as still loading and draws nothing. A loaded response with null
        // data, null recipes or an empty list counts as empty, because each safe call turns a
        // missing level into null and isNullOrEmpty treats that as empty.
        if (recipeData.value != null && (recipeData.value?.data?.recipes == null || recipeData.value?.data?.recipes.isNullOrEmpty())) {
            // Passing progress as a lambda lets LottieAnimation read the current frame value each
            // time it needs it, rather than capturing one value here.
            LottieAnimation(
                composition = lottieComposeAnimation.value,
                progress = { progress.value },
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(300.dp)
            )
        }
    }
}
