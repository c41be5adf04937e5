/*
 * Applies a pending favourite mark held in the recipe view model's shared isItemMarked field, then
 * clears it so it is applied only once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal suspend fun updateFavMark(
    markViewModel: MarkFeatureViewModel,
    markFavRequest: State<List<Int>>
) {
    // A local copy lets the null check and the update use the same value.
    val itemMarked = RecipeListViewModel.isItemMarked
    if (itemMarked != null) {
        markViewModel.updateFav(itemMarked)
        RecipeListViewModel.isItemMarked = null
        setLogCat("TAG_ITEM","RecipeDietList ${markFavRequest.value.size} and ${markFavRequest.value}")
    }
}
