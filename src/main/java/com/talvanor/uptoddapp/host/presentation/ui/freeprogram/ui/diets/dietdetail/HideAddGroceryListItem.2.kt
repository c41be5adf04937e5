package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

/**
 * Callback that closes the add-to-grocery-list prompt by setting its state to false.
 */
class HideAddGroceryListItem(
    private val addGroceryListItemState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setAddGroceryListItem(addGroceryListItemState, false)
    }
}
