/*
 * Adapts a MutableState<String> into a (String) -> Unit callback that overwrites the state with
 * each value it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

internal class FoodAllergiesChanged(private val foodAllergies: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        foodAllergies.value = newValue
    }
}
