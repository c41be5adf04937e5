/*
 * A no-argument callback that records a like of one tip: it sets the shared int state to 1 and
 * sends a LikeDisLikeRequest through LikeDislikedViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

class LikeAction(
    private val likeDislikeViewModel: LikeDislikedViewModel,
    private val itemId: Long,
    private val isLiked: MutableIntState,
) :
    () -> Unit {
    override fun invoke() {
        // 1 marks the item as liked; the request is only sent when the state changes
        if (isLiked.intValue != 1) {
            // Because state changes before the request, a second tap finds 1 and sends nothing
            // more, until DislikeAction sets it back to 0.
            isLiked.intValue = 1
            likeDislikeViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest(
                    "GRANDMAA_TIP",
                    isLiked = true,
                    itemId = itemId.toInt()
                )
            )
        }
    }
}
