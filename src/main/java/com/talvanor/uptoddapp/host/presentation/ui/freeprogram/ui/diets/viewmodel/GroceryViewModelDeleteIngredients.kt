/*
 * Deletes the ingredients held in _deletedIngredients; a null value counts as an empty list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

internal suspend fun GroceryViewModel.deleteIngredients() {
    groceryRepository.deleteIngredients(_deletedIngredients.value ?: listOf())
}
