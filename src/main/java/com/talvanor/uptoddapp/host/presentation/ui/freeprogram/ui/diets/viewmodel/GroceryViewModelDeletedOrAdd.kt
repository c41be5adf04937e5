/*
 * Sets _deletedIngredients from selectedAll: true posts an empty list, false posts all of
 * _itemList, or nothing if it is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

internal fun GroceryViewModel.deletedOrAdd(selectedAll: Boolean) {
    if (selectedAll) {
        _deletedIngredients.postValue(listOf())
    } else {
        _itemList.value?.let {
            _deletedIngredients.postValue(it)
        }
    }
}
