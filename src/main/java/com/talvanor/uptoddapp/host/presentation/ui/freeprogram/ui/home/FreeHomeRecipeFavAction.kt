/*
 * Marks the captured diet detail's recipe as a favourite by submitting a FavRequest with feature
 * "NEW_RECIPE" to FavouriteViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class FreeHomeRecipeFavAction(
    private val favViewModel: FavouriteViewModel,
    private val dietDetail: DietDetail
) : (Int) -> Unit {

    /**
     * The request's item id is read from the captured dietDetail at the moment of the call.
     */
    override fun invoke(id: Int) {
        favViewModel.submitFav(
            FavRequest(
                feature = "NEW_RECIPE",
                itemId = dietDetail.recipe?.id!!
            )
        )
    }
}
