/*
 * Builds a pager over one post's comments, ten items per page with placeholders, caches its stream
 * in the view model scope and hands every snapshot to CommentIdsCollector.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

internal class CommentIdsPagingCoroutine(
    private val viewModel: CommentViewModel,
    private val postId: String
) {

    /**
     * Does not return while the paging stream is still being collected, so callers wait on it for
     * as long as collection runs.
     */
    suspend fun execute() {
        Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = true),
            pagingSourceFactory = CommentIdsPagingSourceFactory(postId, viewModel)
        ).flow.cachedIn(viewModel.viewModelScope).collect(CommentIdsCollector(viewModel))
    }
}
