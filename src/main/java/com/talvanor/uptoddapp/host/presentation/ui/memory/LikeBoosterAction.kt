/*
 * Mirrors DislikeBoosterAction as a no-argument callback. It marks the booster liked in the shared
 * isLiked state through getLiked and setLiked, and pushes a like request through the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

internal class LikeBoosterAction(
    private val likeDislikeViewModel: LikeDislikedViewModel,
    private val data: MemoryBoosterDetailResponse,
    private val isLiked: MutableState<Int>
) : () -> Unit {
    // 1 marks the booster as liked; nothing is sent if it already is.
    override fun invoke() {
        if (getLiked(isLiked) != 1) {
            setLiked(isLiked, 1)
            // Same request shape as the dislike action, with true in place of false; the id comes
            // from data.data.id.
            likeDislikeViewModel.pushLikeAndDislikeResponse(
                LikeDisLikeRequest("BOOSTER", true, data.data.id)
            )
        }
    }
}
