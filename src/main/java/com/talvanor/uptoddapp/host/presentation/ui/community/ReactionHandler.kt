/*
 * Routes a like or unlike either to the post's first comment or to the post itself, through the
 * comment view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

class ReactionHandler(
    private val item: FeedData,
    private val commentViewModel: CommentViewModel
) : (Boolean, Boolean) -> Unit {
    // The first flag targets the post's first comment instead of the post itself.
    override operator fun invoke(isFirstComment: Boolean, isAdd: Boolean) {
        if (isFirstComment) {
            // When the post has no first comment, the call is ignored.
            item.firstComment?.let { commentDataInFeed ->
                commentViewModel.addCommentReaction(commentDataInFeed, isAdd)
            }
        } else {
            // Likewise, a post without an id is ignored.
            item.id?.let { commentViewModel.doLikeUnlike(it, isAdd) }
        }
    }
}
