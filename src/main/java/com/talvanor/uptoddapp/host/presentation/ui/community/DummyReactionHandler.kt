/*
 * Adapts a Boolean callback to addCommentReactionDmmy on the comment view model. The flag is
 * forwarded along with the comment and the list index captured at construction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

class DummyReactionHandler(
    private val commentsViewModel: CommentViewModel,
    private val comments: FirstComment,
    private val index: Int
)
    : (Boolean) -> Unit {
    override fun invoke(secretly: Boolean) {
        commentsViewModel.addCommentReactionDmmy(comments, secretly, index )
    }
}
