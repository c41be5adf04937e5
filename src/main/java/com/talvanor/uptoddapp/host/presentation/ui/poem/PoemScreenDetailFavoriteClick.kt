/*
 * Builds the click handler for the poem favourite icon: it sets PoemViewModel.reloadPoem, flips
 * the local isFav state and then submits a favourite request of type POEM to the favourite view
 * model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel

fun PoemScreenDetailFavoriteClick(favouriteViewModel: FavouriteViewModel , data : PoemItem? , isFav : MutableIntState) : (() -> Unit)? {
    return {
        PoemViewModel.reloadPoem = true
        // Toggle the favourite flag between 1 and 0
        isFav.intValue = if(isFav.intValue == 1) 0 else 1
        // A null poem sends id 0, and the request carries only the type and id, with no on or off
        // value.
        favouriteViewModel.submitFav(FavRequest(
            "POEM",
            data?.id ?: 0
        ))
    }
}
