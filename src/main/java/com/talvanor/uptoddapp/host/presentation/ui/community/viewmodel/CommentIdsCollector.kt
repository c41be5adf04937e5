/*
 * Receives each PagingData of comments from the comment-list pager and publishes it through the
 * view model's comment list holder, replacing the earlier snapshot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingData

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

import kotlinx.coroutines.flow.FlowCollector

internal class CommentIdsCollector(
    private val viewModel: CommentViewModel
) : FlowCollector<PagingData<FirstComment>> {

    override suspend fun emit(value: PagingData<FirstComment>) {
        viewModel._commentListResponse.value = value
    }
}
