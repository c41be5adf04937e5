/*
 * Callback that asks the grocery view model to create a grocery list holding this recipe's
 * ingredients, then closes the create-list dialog flag and raises the add-item flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class CreateGroceryWithIngredients(
    private val groceryViewModel: GroceryViewModel,
    private val data: RecipeDetailResponse,
    private val createGroceryList: MutableState<Boolean>,
    private val addGroceryItem: MutableState<Boolean>
) : (String, Long, Long) -> Unit {
    override fun invoke(title: String, quantity: Long, unit: Long) {
        groceryViewModel.createGroceryWithIngredients(
            title,
            quantity,
            unit,
            data.data.ingredients.orEmpty()
        )
        createGroceryList.value = false
        addGroceryItem.value = true
    }
}
