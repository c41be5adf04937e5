/*
 * Turns a like toggle into a reaction call on the view model, so a comment row can report likes
 * without holding the view model itself.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class AddCommentReactionAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment
) : (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        communityViewModel.addCommentReaction(comments, liked)
    }
}
