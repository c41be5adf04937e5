/*
 * Adapts a like toggle to a Boolean callback: each invocation passes the captured comment and the
 * received liked flag to addCommentReaction on CommentViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ReactionHandler(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment
) : (Boolean) -> Unit {
    override fun invoke(isLiked: Boolean) {
        communityViewModel.addCommentReaction(comments, isLiked)
    }
}
