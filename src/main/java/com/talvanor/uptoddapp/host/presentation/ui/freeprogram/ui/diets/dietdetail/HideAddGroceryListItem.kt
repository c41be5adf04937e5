/*
 * Callback that clears the add-grocery-list-item flag, hiding whatever composable reads that
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

internal class HideAddGroceryListItem(
    private val addGroceryListItem: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        addGroceryListItem.value = false
    }
}
