/*
 * Boolean callback for a reply reaction: each call passes the captured comment, the liked flag and
 * the index fixed at construction to addCommentReactionReply.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ReplyReactionHandler(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(isLiked: Boolean) {
        communityViewModel.addCommentReactionReply(comments, isLiked, index)
    }
}
