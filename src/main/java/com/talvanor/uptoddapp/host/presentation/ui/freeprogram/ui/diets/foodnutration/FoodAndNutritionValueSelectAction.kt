/*
 * Works as a no-argument callback that marks one nutrition item as selected by writing it into
 * shared state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data

class FoodAndNutritionValueSelectAction(
    private val nutrition: Data,
    private val selectedData: MutableState<Data?>,
) : () -> Unit {
    override fun invoke() {
        // Compose readers of selectedData recompose with this item.
        selectedData.value = nutrition
    }
}
