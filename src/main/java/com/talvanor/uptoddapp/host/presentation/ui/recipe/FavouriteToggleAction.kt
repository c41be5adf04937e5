/*
 * Callback for the heart icon that flips the recipe's isFavorite field in place, then passes the
 * recipe id with type "RECIPE" to FavouriteViewModel.updateFav.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import com.talvanor.uptoddapp.host.domain.model.recipe.Recipe
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

class FavouriteToggleAction(
    private val recipe: Recipe,
    private val markFavouriteViewModel: FavouriteViewModel
) : () -> Unit {

    override fun invoke() {
        // Only 1 counts as favourite, so 0 or any other value becomes 1.
        if (recipe.isFavorite == 1) {
            recipe.isFavorite = 0
        } else {
            recipe.isFavorite = 1
        }
        markFavouriteViewModel.updateFav(
            recipe.id, "RECIPE"
        )
    }
}
