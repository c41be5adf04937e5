/*
 * Sets the food-type-selection flag to false when invoked, the reverse of ShowFoodTypeSelection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState

class HideFoodTypeSelection(
    private val foodTypeSelection: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {

        foodTypeSelection.value =
            false



    }
}
