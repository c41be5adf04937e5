/*
 * Posts the given keyed map of grocery items to _groceryList; postValue lets this be called from
 * any thread.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem

internal fun GroceryViewModel.getData(map: Map<String, List<GroceryItem>>) {
    _groceryList.postValue(map)
}
