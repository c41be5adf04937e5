/*
 * Click handler that flips a grandmaa tip's favourite flag between 0 and 1, raises the shared
 * RemediesViewModel.remediesItem flag, then submits the tip's id to FavouriteViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableIntState

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.viewmodel.RemediesViewModel

import kotlin.Unit

class FavouriteClick2(
    private val favouriteViewModel: FavouriteViewModel,
    private val itemId: Long,
    private val favourite: MutableIntState
) : () -> Unit {
    override fun invoke() {
        RemediesViewModel.remediesItem = true
        // Only 0 and 1 flip, so 0 becomes 1. Any other value stays as it is, yet submitFav still
        // runs.
        if (favourite.intValue == 0) {
            favourite.intValue = 1
        } else if (favourite.intValue == 1) {
            favourite.intValue = 0
        }
        favouriteViewModel.submitFav(FavRequest("GRANDMAA_TIP", itemId.toInt()))
    }
}
