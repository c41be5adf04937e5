/*
 * Hands a grocery item list to the view model's _groceryItem holder through postValue.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem

internal fun GroceryViewModel.postGroceryList(groceryList: List<GroceryItem>) {
    this._groceryItem.postValue(groceryList)
}
