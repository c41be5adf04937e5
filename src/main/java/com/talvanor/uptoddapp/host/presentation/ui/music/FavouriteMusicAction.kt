/*
 * Sends the held track's id to FavouriteViewModel.updateFav with the MUSIC type; the track is
 * fixed at construction, so each item needs its own instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

private class FavouriteMusicAction(
    private val value: Music,
    private val favouriteViewModel: FavouriteViewModel
) : () -> Unit {
    override fun invoke() {
        favouriteViewModel.updateFav(value.id, "MUSIC")
    }
}
