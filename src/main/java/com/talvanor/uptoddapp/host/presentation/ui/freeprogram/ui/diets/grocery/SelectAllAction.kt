/*
 * Select-all callback that first stores the new checked value in Compose state, then passes that
 * same stored value to the view model's deletedOrAdd.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

private class SelectAllAction(
    private val viewModel: GroceryViewModel,
    private val isSelectedAllState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(isSelectedAll: Boolean) {
        isSelectedAllState.value = isSelectedAll
        viewModel.deletedOrAdd(isSelectedAllState.value)
    }
}
