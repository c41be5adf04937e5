/*
 * Collects paged feed data into the view model, with each emitted PagingData replacing the
 * previous value in its post list state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingData
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import kotlinx.coroutines.flow.FlowCollector

class PostItemCollector(val viewModel: CommunityProfileViewModel): FlowCollector<PagingData<FeedData>>{
    override suspend fun emit(value: PagingData<FeedData>) {
        viewModel._postItemListResponse.value = value
    }
}
