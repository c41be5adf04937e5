/*
 * Callback that sets the add-grocery-list-item flag to true, showing UI that observes it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

class ShowAddGroceryListItem(
    private val addGroceryListItem: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        addGroceryListItem.value = true
    }
}
