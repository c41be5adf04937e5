/*
 * Builds a pager over the replies to one comment of a post, ten items per page with placeholders,
 * caches its stream in the view model scope and passes each snapshot to ReplyCollector.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

internal class ReplyPagingCoroutine(
    private val viewModel: CommentViewModel,
    private val postId: String,
    private val commentId: String
) {

    /**
     * Stays suspended while the stream is being collected.
     */
    suspend fun execute() {
        Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = true),
            pagingSourceFactory = ReplyPagingSourceFactory(viewModel, postId, commentId)
        ).flow.cachedIn(viewModel.viewModelScope).collect(ReplyCollector(viewModel))
    }
}
