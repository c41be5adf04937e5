/*
 * Flips a recipe's favourite flag in Compose state right away, then asks FavouriteViewModel to
 * record the change for this item. The UI therefore updates before the request returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel

internal class FavToggleAction(
    private val markFavouriteViewModel: FavouriteViewModel,
    private val itemID: Long?,
    private val favState: MutableState<Boolean?>,
) : Function0<Unit> {
    override fun invoke() {
        // An unknown state is treated as favourited, so toggling clears it
        favState.value = !(favState.value ?: true)
        RecipeViewModel.isRecipeCustomize = true
        // A null itemID is sent as -1, and Long.toInt keeps only the low 32 bits of the id.
        markFavouriteViewModel.submitFav(
            FavRequest(
                "RECIPE",
                itemID?.toInt() ?: -1
            )
        )
    }
}
