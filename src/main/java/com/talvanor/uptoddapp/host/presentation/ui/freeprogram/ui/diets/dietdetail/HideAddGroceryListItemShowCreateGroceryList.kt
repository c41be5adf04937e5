/*
 * Moves from the add-to-list step to the create-list step by clearing one flag and setting the
 * other.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

class HideAddGroceryListItemShowCreateGroceryList(
    private val addGroceryListItemState: MutableState<Boolean>,
    private val createGroceryListState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        addGroceryListItemState.value = false
        createGroceryListState.value = true
    }
}
