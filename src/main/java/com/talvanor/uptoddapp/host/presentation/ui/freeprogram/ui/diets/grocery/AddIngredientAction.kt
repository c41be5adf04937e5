/*
 * Compose callback that, when invoked, raises the drop flag state to true and stores its fixed
 * ingredient in the add state for observers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient

private class AddIngredientAction(
    private val data: Ingredient,
    private val showDropIngredientFlgState: MutableState<Boolean>,
    private val isAddState: MutableState<Ingredient?>
) : () -> Unit {
    override fun invoke() {
        showDropIngredientFlgState.value = true
        isAddState.value = data
    }
}
