/*
 * Asks the favourite view model to update this booster's favourite status. It identifies the
 * booster by its id and the "BOOSTER" type tag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.Booster
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class ToggleFavouriteAction(
    private val favouriteViewModel: FavouriteViewModel,
    private val booster: Booster,
) : () -> Unit {
    override fun invoke() {
        favouriteViewModel.updateFav(booster.id, "BOOSTER")
    }
}
