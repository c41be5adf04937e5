/*
 * Fills a lazy list for the recipe-replacement sheet by choosing among three states based on
 * isLoading and the recipe list. While loading, it adds four gradient placeholder bars. Once
 * loading ends, an empty list gives a single Lottie animation item. A non-empty list gives one row
 * per recipe, drawn by a shared RecipeItemContent that holds the selectedItem state. A bottom
 * spacer is appended in every state. isScreenList is a plain list captured at construction, so a
 * changed list only appears through a new instance.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.Recipe
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size

internal class LazyColumnContent(
    private val isScreenList: List<Recipe>,
    private val isLoading: MutableState<Boolean>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
    private val selectedItem: MutableIntState
) {
    /**
     * Must run inside a LazyColumn content block because it only registers items on the given
     * scope; the parameter name hides the LazyColumn composable within this method.
     */
    operator fun invoke(LazyColumn: LazyListScope) {
        if (isLoading.value) {
            // The count is always four, however many recipes later arrive.
            LazyColumn.items(4) {
                // The first and last stops share one color, so the band is symmetric along the
                // diagonal from (10,10) to (100,100).
                val brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFB8B5B5),
                        Color(0xFF8F8B8B),
                        Color(0xFFB8B5B5),
                    ),
                    start = Offset(10f, 10f),
                    end = Offset(100f, 100f)
                )

                Spacer(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .background(brush = brush, shape = RoundedCornerShape(6.dp))
                        .fillMaxWidth()
                        .height(50.dp)
                )
            }
        }

        // These branches run only after loading ends, so placeholders and real rows never appear
        // together.
        if (!isLoading.value && isScreenList.isEmpty()) {
            LazyColumn.item {
                LoadingAnimationContent(progress, lottieComposeAnimation)
            }
        } else if (!isLoading.value && isScreenList.isNotEmpty()) {
            // All rows share one instance; each row passes its index, which serves both to look up
            // the recipe and as its selection key.
            val recipeItemContent = RecipeItemContent(isScreenList, selectedItem)
            LazyColumn.items(isScreenList.size) { i ->
                with(recipeItemContent) { invoke(i) }
            }
        }
        // Added in every state, so the last row or the animation keeps 24dp of space below it.
        LazyColumn.item {
            Spacer(modifier = Modifier.padding(bottom = 24.dp))
        }
    }
}

/** Shown when no recipe can take the item's place: the empty-list animation. */
@Composable
private fun LoadingAnimationContent(progress: LottieAnimationState, lottieComposeAnimation: LottieCompositionResult) {
    LottieAnimation(
        composition = lottieComposeAnimation.value,
        progress = { progress.value },
        modifier = Modifier.size(200.dp)
    )
}
