/*
 * Acts as a paging source factory for one user's feed posts.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingSource
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.CommunityFeedSource

class UserPostSourceFactory(
    var userId: String,
    var viewModel: CommunityProfileViewModel
) : () -> PagingSource<Int, FeedData> {
    /**
     * Each call builds a fresh CommunityFeedSource over the same user id and the view model's
     * repository.
     */
    override fun invoke(): PagingSource<Int, FeedData> {
        return CommunityFeedSource(
            userId,
            viewModel.communityRepository
        )
    }
}
