/*
 * Opens the add-to-grocery-list step by setting its flag, and repeated clicks leave it true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

class ShowAddGroceryListItemOnClick(
    private val addGroceryListItemState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        addGroceryListItemState.value = true
    }
}
