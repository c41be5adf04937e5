/*
 * Fetches recipe facts when no recipe data is held yet or the shared update flag is set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel

internal suspend fun loadRecipeFact(
    viewModel: RecipeListViewModel,
    recipeData: State<RecipesListResponse?>
) {
    if (recipeData.value == null || RecipeListViewModel.isUpdateRecipe) {
        viewModel.getRecipeFact()
        // Clearing the flag means later calls skip the fetch until it is set again.
        RecipeListViewModel.isUpdateRecipe = false
    }
}
