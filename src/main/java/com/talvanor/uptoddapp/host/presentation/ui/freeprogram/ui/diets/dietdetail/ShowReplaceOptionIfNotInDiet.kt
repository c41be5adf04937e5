/*
 * Shows the replace option for the shown recipe by writing the recipe's id into the int state, but
 * only when the recipe is marked as not in the diet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse

class ShowReplaceOptionIfNotInDiet(
    private val response: RecipeDetailResponse,
    private val isInDietPresentState: MutableState<Boolean?>,
    private val showReplaceOptionState: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        // A null value fails this check, so only an explicit false sets the id.
        if (isInDietPresentState.value == false) {
            showReplaceOptionState.intValue = response.data.id
        }
    }
}
