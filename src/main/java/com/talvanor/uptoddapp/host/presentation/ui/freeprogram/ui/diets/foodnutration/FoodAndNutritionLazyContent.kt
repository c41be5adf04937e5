/*
 * Builds the rows of a lazy list from shared Compose state. An info icon row and a header row are
 * always added first. While the loading flag is set, only a loading row follows. Otherwise the
 * food-type-selection flag picks one of two branches: false means food and true means nutrition.
 * Each branch adds a progress animation row when its own empty flag is set, or else filter content
 * plus a list header. Both branches share the same animation, filter items and selected data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

class FoodAndNutritionLazyContent(
    private val isLoadingState: MutableState<Boolean>,
    private val foodTypeSelectionState: MutableState<Boolean>,
    private val isFoodEmptyState: MutableState<Boolean>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
    private val filterItems: State<List<Any>>,
    private val selectedData: MutableState<Any?>,
    private val isNutritionEmptyState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { FoodNutrationScreenKtInfoIcon(); }
        lazyColumn.item { FoodNutrationScreenKtHeader(); }
        if (getIsLoading(isLoadingState)) {
            lazyColumn.item { FoodNutrationScreenKtRecipeLoading(); }
        }
        // Runs only when loading is off and the selection flag is false, so it never adds rows
        // alongside the loading row or the nutrition branch.
        if (!getIsLoading(isLoadingState) && !getFoodTypeSelection(
                foodTypeSelectionState
            )
        ) {
            if (getIsFoodEmpty(isFoodEmptyState)) {
                lazyColumn.item {
                    FoodProgressContent(
                        progress,
                        lottieComposeAnimation
                    )
                }
            } else {
                lazyColumn.item {
                    FoodFilterContent(
                        filterItems,
                        selectedData
                    )
                }

                lazyColumn.item { FoodNutrationScreenKtRecipeListHeader(); }
            }
        }
        // The nutrition counterpart of the food branch, taken when loading is off and the
        // selection flag is true.
        if (!getIsLoading(isLoadingState) && getFoodTypeSelection(
                foodTypeSelectionState
            )
        ) {
            if (getIsNutritionEmpty(isNutritionEmptyState)) {
                lazyColumn.item {
                    NutritionProgressContent(
                        progress,
                        lottieComposeAnimation
                    )
                }
            } else {
                lazyColumn.item {
                    NutritionFilterContent(
                        filterItems,
                        selectedData
                    )
                }

                lazyColumn.item { FoodNutrationScreenKtNutritionListHeader(); }
            }
        }
    }
}
