/*
 * Wraps deletion of one fixed grocery item as a no-argument callback; each call passes that same
 * item to the view model's deleteGrocery.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class DeleteGroceryAction(
    private val viewModel: GroceryViewModel,
    private val data: GroceryItem
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteGrocery(data)
    }
}
