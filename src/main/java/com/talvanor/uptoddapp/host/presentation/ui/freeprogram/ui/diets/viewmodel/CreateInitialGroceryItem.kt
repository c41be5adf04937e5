/*
 * Asks the view model's grocery repository to create a grocery list, passing the date pair's two
 * values separately and in order.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem

suspend fun GroceryViewModel.createInitialGroceryItem(period: String, date: Pair<Long, Long>): GroceryItem? {
    return this.groceryRepository.createGroceryList(period, date.first, date.second)
}
