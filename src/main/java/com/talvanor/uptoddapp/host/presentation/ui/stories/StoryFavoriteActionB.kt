/*
 * Submits a STORY favourite request for the story on every call, changing no local state; storyId
 * must be non-null or !! throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

// Favourite Story Event Action
internal class StoryFavoriteActionB(
    private val favouriteViewModel: FavouriteViewModel,
    private val storyId: Long?
) : () -> Unit {
    override fun invoke() {
        favouriteViewModel.submitFav(FavRequest("STORY", storyId!!.toInt()))
    }
}
