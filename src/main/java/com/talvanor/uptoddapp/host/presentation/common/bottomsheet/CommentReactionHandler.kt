/*
 * Reaction toggle callback for one comment that passes the comment and the Boolean flag to
 * CommentViewModel.addCommentReaction, so both adds and removals reach the view model.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class CommentReactionHandler(
    private val communityViewModel: CommentViewModel,
    private val comment: FirstComment
) : Function1<Boolean, Unit> {
    override fun invoke(isReactionAdded: Boolean) {
        communityViewModel.addCommentReaction(comment, isReactionAdded)
    }
}
