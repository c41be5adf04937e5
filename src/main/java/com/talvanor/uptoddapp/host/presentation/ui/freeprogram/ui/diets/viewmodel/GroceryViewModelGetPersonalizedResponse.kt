/*
 * Asks the view model's repository for a personalized grocery list for the given item, suspending
 * until the call returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem

internal suspend fun fetchPersonalizedResponse(mViewModel: GroceryViewModel, groceryId: GroceryItem) {
    return mViewModel.groceryRepository.personalizedGroceryList(groceryId)
}
