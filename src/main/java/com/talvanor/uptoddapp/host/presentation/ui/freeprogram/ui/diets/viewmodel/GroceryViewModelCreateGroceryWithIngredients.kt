/*
 * Creates a grocery list and then adds the selected ingredients to it, running each repository
 * call on the IO dispatcher strictly one after the other.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun GroceryViewModel.createGroceryWithIngredients(
    scope: CoroutineScope,
    selectGroceryItem: List<Ingredient>,
    title: String,
    from: Long,
    to: Long
) {

    // An empty selection returns before any repository call is made.
    if (selectGroceryItem.isEmpty()) return
    val job = scope.async(Dispatchers.IO) {
        groceryRepository.createGroceryList(title, from, to)
    }
    // The created list must exist first, because the ingredient call needs it.
    val groceryId: GroceryItem = job.await()
    scope.async(Dispatchers.IO) {
        groceryRepository.createIngredients(groceryId, selectGroceryItem)
    }.await()


}
