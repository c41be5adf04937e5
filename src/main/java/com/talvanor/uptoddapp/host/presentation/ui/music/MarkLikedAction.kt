/*
 * Marks the held track liked by writing 1 to isLiked locally, then sending true to
 * LikeDislikedViewModel.updateFav; a track already at 1 gets no write and no call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel

private class MarkLikedAction(
    private val value: Music,
    private val likeDislikedViewModel: LikeDislikedViewModel
) : () -> Unit {
    override fun invoke() {
        if (value.isLiked == null || value.isLiked != 1) {
            value.isLiked = 1
            likeDislikedViewModel.updateFav(value.id, true, "MUSIC")
        }
    }
}
