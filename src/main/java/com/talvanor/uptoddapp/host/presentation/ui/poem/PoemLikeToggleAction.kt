/*
 * Serves as a no-argument callback: when the shared like state is non-zero, it resets that state,
 * sets the static poem reload flag and pushes a POEM unlike request through the like/dislike view
 * model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.MutableIntState

import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel

/**
 * Because it implements () -> Unit, an instance can be passed wherever a plain no-argument lambda
 * is expected.
 */
class PoemLikeToggleAction(
    private val likeDislikedViewModel: LikeDislikedViewModel,
    private val poem: PoemItem?,
    private val isLikedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Only acts when the poem currently has a like state set; clears it and reports "not liked".
        if (isLikedState.intValue != 0) {
            PoemViewModel.reloadPoem = true
            isLikedState.intValue = 0
            // If poem is null, the request carries id -1.
            likeDislikedViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest(
                    "POEM",
                    false,
                    poem?.id ?: -1
                )
            )
        }
    }
}
