/*
 * Fetches on the IO dispatcher, keeps the refreshing flag true until that fetch finishes, then
 * loads ingredients for the item's groceryId.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.getPersonalizedResponse(mViewModel: GroceryViewModel, id: GroceryItem?) {
    // A null item emits an error event and returns, so refreshing is never set.
    if (id == null) {
        mViewModel._events.emit("Grocery list not found")
        return
    }
    mViewModel._refreshing.emit(true)
    val result = async(Dispatchers.IO) { fetchPersonalizedResponse(mViewModel, id) }
    result.await()
    mViewModel._refreshing.emit(false)
    mViewModel.getIngredients(id.groceryId)
}
