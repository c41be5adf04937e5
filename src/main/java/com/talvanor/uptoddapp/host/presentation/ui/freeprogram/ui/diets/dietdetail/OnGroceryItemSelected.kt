/*
 * Callback for picking an existing grocery list: adds this recipe's ingredients to it through the
 * view model, then closes the list picker flag and raises the add-item flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class OnGroceryItemSelected(
    private val data: RecipeDetailResponse,
    private val groceryViewModel: GroceryViewModel,
    private val addGroceryListItem: MutableState<Boolean>,
    private val addGroceryItem: MutableState<Boolean>
) : (GroceryItem) -> Unit {
    override fun invoke(grocery: GroceryItem) {
        // Skips the view model call when ingredients are null or empty, but the flags below still
        // flip.
        if (!data.data.ingredients.isNullOrEmpty()) {
            groceryViewModel.addIngredients(grocery, data.data.ingredients)
        }
        addGroceryListItem.value = false
        addGroceryItem.value = true
    }
}
