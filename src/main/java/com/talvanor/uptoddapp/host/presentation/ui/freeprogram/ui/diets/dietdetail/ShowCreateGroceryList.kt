/*
 * Callback that swaps dialogs: clears the add-list-item flag before raising the create-list flag,
 * so both are never true afterwards.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

internal class ShowCreateGroceryList(
    private val addGroceryListItem: MutableState<Boolean>,
    private val createGroceryList: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        addGroceryListItem.value = false
        createGroceryList.value = true
    }
}
