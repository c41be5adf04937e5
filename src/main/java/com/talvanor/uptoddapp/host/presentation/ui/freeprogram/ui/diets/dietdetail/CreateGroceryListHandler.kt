/*
 * Creates a named grocery list from the recipe's ingredients with the two given start times, then
 * turns the create-list state off and the item-added state on.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

class CreateGroceryListHandler(
    private val groceryViewModel: GroceryViewModel,
    private val response: RecipeDetailResponse,
    private val createGroceryListState: MutableState<Boolean>,
    private val addGroceryItemState: MutableState<Boolean>
) : Function3<String, Long, Long, Unit> {
    override fun invoke(listName: String, breakfastStartTime: Long, mealStartTime: Long) {
        groceryViewModel.createGroceryWithIngredients(
            listName,
            breakfastStartTime,
            mealStartTime,
            response.data.ingredients.orEmpty()
        )
        // The states change only after the create call returns.
        createGroceryListState.value = false
        addGroceryItemState.value = true
    }
}
