/*
 * Receives each PagingData of replies from the reply pager and publishes it through the view
 * model's reply holder, replacing the earlier snapshot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingData

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

import kotlinx.coroutines.flow.FlowCollector

internal class ReplyCollector(
    private val viewModel: CommentViewModel
) : FlowCollector<PagingData<FirstComment>> {

    override suspend fun emit(value: PagingData<FirstComment>) {
        viewModel._commentReplyResponse.value = value
    }
}
