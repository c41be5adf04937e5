/*
 * Callback that sets the create-grocery-list flag to false, hiding UI driven by it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

internal class HideCreateGroceryList(
    private val createGroceryList: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        createGroceryList.value = false
    }
}
