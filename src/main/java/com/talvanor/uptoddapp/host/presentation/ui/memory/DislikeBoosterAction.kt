/*
 * A no-argument callback that records a dislike for the booster held in data. It updates the
 * shared isLiked state through getLiked and setLiked, then asks the like/dislike view model to
 * push a request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

internal class DislikeBoosterAction(
    private val likeDislikeViewModel: LikeDislikedViewModel,
    private val data: MemoryBoosterDetailResponse,
    private val isLiked: MutableState<Int>
) : () -> Unit {
    // 0 marks the booster as disliked; nothing is sent if it already is.
    override fun invoke() {
        if (getLiked(isLiked) != 0) {
            setLiked(isLiked, 0)
            // The request carries the tag "BOOSTER", false where LikeBoosterAction sends true, and
            // the nested id data.data.id.
            likeDislikeViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest("BOOSTER", false, data.data.id)
            )
        }
    }
}
