/*
 * Callback bound to one comment that passes a Boolean reaction value, unchanged, to the comment
 * view model with that captured comment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class CommentReactionLambda(
    val commentsViewModel: CommentViewModel,
    val comment: FirstComment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        commentsViewModel.addCommentReaction(comment, it);
    }
}
