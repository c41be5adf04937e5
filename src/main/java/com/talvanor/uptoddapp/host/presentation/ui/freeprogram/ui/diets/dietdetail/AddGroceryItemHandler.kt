/*
 * Handles a grocery item chosen for the shown recipe by passing the recipe's ingredients to the
 * grocery view model, then closes the add-to-list state and opens the item-added state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

class AddGroceryItemHandler(
    private val response: RecipeDetailResponse,
    private val groceryViewModel: GroceryViewModel,
    private val addGroceryListItemState: MutableState<Boolean>,
    private val addGroceryItemState: MutableState<Boolean>
) : Function1<GroceryItem, Unit> {
    override fun invoke(groceryItem: GroceryItem) {
        // A null or empty ingredient list skips the view model call, yet both states still flip.
        if (response.data.ingredients?.isNotEmpty() == true) {
            groceryViewModel.addIngredients(groceryItem, response.data.ingredients)
        }
        addGroceryListItemState.value = false
        addGroceryItemState.value = true
    }
}
