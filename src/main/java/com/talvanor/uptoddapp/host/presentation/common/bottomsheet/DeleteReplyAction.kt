/*
 * Wraps reply deletion as a no-argument callback: invoking it calls deleteReply with the captured
 * comment's id, or with an empty string when that id is null.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class DeleteReplyAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment
) : () -> Unit {
    override fun invoke() {
        communityViewModel.deleteReply(comments.id ?: "")
    }
}
