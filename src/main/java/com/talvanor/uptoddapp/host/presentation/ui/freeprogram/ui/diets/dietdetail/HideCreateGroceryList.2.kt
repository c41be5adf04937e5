package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

/**
 * Callback that dismisses the create-grocery-list form.
 */
class HideCreateGroceryList(
    private val createGroceryListState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setCreateGroceryList(createGroceryListState, false)
    }
}
