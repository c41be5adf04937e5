/*
 * Supplies the comment pager with a CommentFeedSource for the given post, reading the repository
 * from the view model each time.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingSource

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.CommentFeedSource

internal class CommentIdsPagingSourceFactory(
    private val postId: String,
    private val viewModel: CommentViewModel
) : Function0<PagingSource<Int, FirstComment>> {
    /**
     * Pager calls this again after each invalidation, and an invalidated PagingSource cannot be
     * reused, so every call builds a new one.
     */
    override fun invoke(): PagingSource<Int, FirstComment> {
        return CommentFeedSource(postId, "POST", viewModel.commentRepo)
    }
}
