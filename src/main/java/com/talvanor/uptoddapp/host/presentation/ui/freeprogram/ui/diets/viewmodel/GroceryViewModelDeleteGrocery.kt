/*
 * Deletes one grocery list by passing it to the repository, suspending until that call returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem

internal suspend fun GroceryViewModel.deleteGrocery(data: GroceryItem) {
    return groceryRepository.deleteGrocery(data)
}
