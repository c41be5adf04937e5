/*
 * Builds a callback that sends a favourite request for a given recipe id through the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal fun SubmitRecipeFavourite(favViewModel: FavouriteViewModel): (Int) -> Unit {
    return { recipeId ->
        favViewModel.submitFav(
            FavRequest(
                "NEW_RECIPE",
                recipeId
            )
        )
    }
}
