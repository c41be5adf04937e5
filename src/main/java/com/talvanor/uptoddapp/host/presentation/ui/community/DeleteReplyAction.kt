/*
 * Binds one comment to the view model's deleteReply so it can be passed around as a no-argument
 * callback. A null comment id is sent as an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

private class DeleteReplyAction(
    private val commentsViewModel: CommentViewModel,
    private val comment: FirstComment,
) : () -> Unit {
    override fun invoke() {
        commentsViewModel.deleteReply(comment.id ?: "")
    }
}
