/*
 * Toggles a daily tip's favourite flag on the tip object itself, then reports the tip's id to the
 * favourite view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import com.talvanor.uptoddapp.host.domain.model.dailytip.Data
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class ToggleFavoriteAction(
    private val res: Data,
    private val favouriteViewModel: FavouriteViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Only 1 counts as favourite, so 1 becomes 0 and any other value, such as 0 or 2, becomes
        // 1.
        if (res.favorite == 1) {
            res.favorite = 0
        } else {
            res.favorite = 1
        }
        // Only the id and the "DAILY_TIP" tag are passed, not the new flag value.
        favouriteViewModel.updateFav(
            res.id,
            "DAILY_TIP"
        )
    }

}
