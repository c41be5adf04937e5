/*
 * Posts the given ingredients to _itemList, which deletedOrAdd copies when selectedAll is false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient

internal fun GroceryViewModel.getIngredients(list: List<Ingredient>) {
    _itemList.postValue(list)
}
