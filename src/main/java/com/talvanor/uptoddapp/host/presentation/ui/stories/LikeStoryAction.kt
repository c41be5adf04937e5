/*
 * Handles a like tap on a story: moves the shared like state to 1 and sends a STORY request with
 * true, doing neither when the state is already 1.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

// Like Story Event Action
internal class LikeStoryAction(
    private val likeDislikeViewModel: LikeDislikedViewModel,
    private val storyId: Long?,
    private val isLikedDelegate: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (isLikedDelegate.value != 1) {
            isLikedDelegate.value = 1
            // Requires a non-null storyId, since !! throws otherwise.
            likeDislikeViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest("STORY", true, storyId!!.toInt())
            )
        }
    }
}
