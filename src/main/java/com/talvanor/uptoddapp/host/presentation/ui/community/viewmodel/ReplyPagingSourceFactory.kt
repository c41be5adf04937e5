/*
 * Supplies the reply pager with a CommentNestedSource for one post and comment, taking the
 * repository from the view model on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import androidx.paging.PagingSource

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.repository.commuity.paging.CommentNestedSource

internal class ReplyPagingSourceFactory(
    private val viewModel: CommentViewModel,
    private val postId: String,
    private val commentId: String
) : Function0<PagingSource<Int, FirstComment>> {

    /**
     * Each call must return a new source because Pager asks for one after every invalidation and
     * an invalidated PagingSource cannot reload.
     */
    override fun invoke(): PagingSource<Int, FirstComment> {
        return CommentNestedSource(
            postId,
            "POST",
            commentId,
            viewModel.commentRepo
        )
    }
}
