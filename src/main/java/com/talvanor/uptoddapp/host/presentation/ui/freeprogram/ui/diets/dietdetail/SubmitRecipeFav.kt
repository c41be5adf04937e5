/*
 * Callback that submits a favourite request for this recipe and records its id in a shared diet
 * view model field.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel

internal class SubmitRecipeFav(
    private val favouriteViewModel: FavouriteViewModel,
    private val data: RecipeDetailResponse
) : (Boolean) -> Unit {
    override fun invoke(isFav: Boolean) {
        // A null recipe id is sent as -1 and also stored as null below.
        favouriteViewModel.submitFav(FavRequest("NEW_RECIPE", data.data.recipeID ?: -1))
        DietViewModel.isFavMarkId = data.data.recipeID
    }
}
