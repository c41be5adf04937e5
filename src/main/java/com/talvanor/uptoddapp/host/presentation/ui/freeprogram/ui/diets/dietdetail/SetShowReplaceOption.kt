/*
 * Callback that writes this recipe detail's id into the shared replace-option int state, which
 * Compose readers observe.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableIntState

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse

internal class SetShowReplaceOption(
    private val data: RecipeDetailResponse,
    private val showReplaceOption: MutableIntState
) : () -> Unit {
    override fun invoke() {
        showReplaceOption.intValue = data.data.id
    }
}
