/*
 * Asks the view model to remove a comment through deleteLocalComments, keyed by the comment's id,
 * where a null id is passed as an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class DeleteLocalCommentAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment
) : () -> Unit {
    override fun invoke() {
        communityViewModel.deleteLocalComments(comments.id ?: "")
    }
}
