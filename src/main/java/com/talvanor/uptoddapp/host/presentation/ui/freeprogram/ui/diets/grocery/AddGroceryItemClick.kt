/*
 * A no-argument click callback that switches the shared Compose flag to true when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.MutableState

private class AddGroceryItemClick(
    private val isAddGroceryItem: MutableState<Boolean>,
): Function0<Unit> {
    override fun invoke() {
        isAddGroceryItem.value = true
    }
}
