/*
 * Submits a favourite request for the recipe id on each toggle and records that id on the recipe
 * list view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel

class FavouriteToggleHandler(
    private val favouriteViewModel: FavouriteViewModel,
    private val id: String
) : Function1<@kotlin.ParameterName(name = "newState") Boolean, Unit> {
    override fun invoke(newState: Boolean) {
        // A non-numeric id is submitted as -1
        favouriteViewModel.submitFav(FavRequest("NEW_RECIPE", id.toIntOrNull() ?: -1))
        // Here a non-numeric id stores null rather than the -1 sent above.
        RecipeListViewModel.isFavItem = id.toIntOrNull()
    }
}
