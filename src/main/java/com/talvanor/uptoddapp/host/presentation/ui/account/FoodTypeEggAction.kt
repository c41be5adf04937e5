/*
 * Sets the food type to EGG and raises the food-type flag that marks a pending edit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class FoodTypeEggAction(
    private val isFoodTypeIsFocused: MutableState<Boolean>,
    private val foodType: MutableState<String>
): () -> Unit {
    override fun invoke() {
        isFoodTypeIsFocused.value = true
        foodType.value = "EGG"
    }
}
