/*
 * Sets the food type to VEG and raises the shared focus flag, which is read as a pending change.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class FoodTypeVegAction(
    private val isFoodTypeIsFocused: MutableState<Boolean>,
    private val foodType: MutableState<String>
): () -> Unit {
    override fun invoke() {
        isFoodTypeIsFocused.value = true
        foodType.value = "VEG"
    }
}
