/*
 * Wraps a comment's like toggle as a one-argument callback that sends the new liked value and the
 * captured comment to addCommentReaction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

import kotlin.jvm.functions.Function1

internal class CommentReactionAction(private val commentsViewModel: CommentViewModel, private val comments: FirstComment) : Function1<Boolean, Unit> {
    override fun invoke(liked: Boolean) {
        commentsViewModel.addCommentReaction(comments, liked)
    }
}
