/*
 * Sets the food-type-selection flag to true when invoked, the reverse of HideFoodTypeSelection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState

class ShowFoodTypeSelection(
    private val foodTypeSelection: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        foodTypeSelection.value =
            true

    }
}
