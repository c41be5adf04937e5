/*
 * Boolean callback that hands its fixed ingredient to the view model's storeDeleteItem on every
 * call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

private class StoreDeleteAction(
    private val viewModel: GroceryViewModel,
    private val data: Ingredient
) : (Boolean) -> Unit {

    /**
     * isScaleUp is not read, so true and false lead to the same call.
     */
    override fun invoke(isScaleUp: Boolean) {
        viewModel.storeDeleteItem(data)
    }

}
