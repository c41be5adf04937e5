/*
 * A no-argument callback that records a dislike of one tip: it sets the shared int state to 0 and
 * sends a LikeDisLikeRequest through LikeDislikedViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

class DislikeAction(
    private val likeDislikeViewModel: LikeDislikedViewModel,
    private val itemId: Long,
    private val isLiked: MutableIntState,
) :
    () -> Unit {
    override fun invoke() {
        // 0 marks the item as disliked; the request is only sent when the state changes
        if (isLiked.intValue != 0) {
            // Setting state before the request means a repeated tap sees 0 and sends no second
            // request.
            isLiked.intValue = 0
            likeDislikeViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest(
                    "GRANDMAA_TIP",
                    isLiked = false,
                    itemId = itemId.toInt()
                )
            )
        }
    }
}
