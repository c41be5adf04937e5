/*
 * Forwards a like or unlike to CommentViewModel, aimed at either the post's first comment or the
 * post itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ViewPostReactionHandler(
    private val feedPost: FeedData,
    private val commentsViewModel: CommentViewModel
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isComment: Boolean, liked: Boolean) {
        // With isComment true, the reaction goes to firstComment. Nothing happens if the post has
        // no first comment.
        if (isComment) {
            feedPost.firstComment?.let { comment: FirstComment ->
                commentsViewModel.addCommentReaction(comment, liked)
            }
        } else {
            // A post without an id is silently skipped.
            feedPost.id?.let {
                commentsViewModel.doLikeUnlike(it, liked)
            }
        }
    }
}
