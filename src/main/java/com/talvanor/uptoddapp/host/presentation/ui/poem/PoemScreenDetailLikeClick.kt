/*
 * Builds the like click handler for a poem; it only ever sends a like, never a dislike.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel

fun PoemScreenDetailLikeClick(likeDislikedViewModel: LikeDislikedViewModel , data : PoemItem? , isLiked : MutableIntState) : (() -> Unit)? {
    return {
        // Only send a like when the poem is not liked yet
        if(isLiked.intValue != 1) {
            PoemViewModel.reloadPoem = true
            // Because isLiked is set before the request goes out, a second tap fails the check
            // above and does nothing.
            isLiked.intValue = 1
            // A null poem falls back to id -1, where the favourite handler uses 0.
            val id = data?.id ?: -1
            likeDislikedViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest(
                    "POEM",
                    true,
                    id
                )
            )
        }
    }
}
