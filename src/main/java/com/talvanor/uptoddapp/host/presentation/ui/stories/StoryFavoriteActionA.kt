/*
 * Sends a STORY favourite request for the given story on every call; storyId must be non-null, as
 * !! throws otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

internal class StoryFavoriteActionA(
    private val favouriteViewModel: FavouriteViewModel,
    private val storyId: Long?
) : () -> Unit {
    override fun invoke() {
        favouriteViewModel.submitFav(FavRequest("STORY", storyId!!.toInt()))
    }
}
