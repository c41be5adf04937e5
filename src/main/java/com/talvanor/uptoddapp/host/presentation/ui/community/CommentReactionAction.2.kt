package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * Adds a reaction to the given comment; secretly is forwarded as passed by the caller.
 */
class CommentReactionAction(
    private val commentsViewModel: CommentViewModel,
    private val comment: FirstComment
)
    : (Boolean) -> Unit {
    override fun invoke(secretly: Boolean) {
        commentsViewModel.addCommentReaction(comment, secretly)
    }
}
