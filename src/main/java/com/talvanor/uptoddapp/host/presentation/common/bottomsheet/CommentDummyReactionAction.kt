/*
 * Forwards a like toggle to addCommentReactionDmmy together with an index fixed when the object is
 * built, not read at the moment of the click.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class CommentDummyReactionAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(liked: Boolean) {
        communityViewModel.addCommentReactionDmmy(comments, liked, index)
    }
}
