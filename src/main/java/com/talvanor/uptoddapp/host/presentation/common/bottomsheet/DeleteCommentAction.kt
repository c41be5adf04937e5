/*
 * Deletes a comment through the view model by its id; a comment with a null id is sent as an empty
 * string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class DeleteCommentAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment
) : () -> Unit {
    override fun invoke() {
        communityViewModel.deleteComment(comments.id ?: "")
    }
}
