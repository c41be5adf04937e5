/*
 * Stores the given food item in the shared selection state when invoked, replacing any earlier
 * selection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data

internal class SelectFoodAction(
    private val food: Data,
    private val selectedData: MutableState<Data?>
) : () -> Unit {
    override fun invoke() {
        selectedData.value = food
    }
}
