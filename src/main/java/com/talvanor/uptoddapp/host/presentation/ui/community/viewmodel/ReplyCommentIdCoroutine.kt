/*
 * Posts a reply to a comment through the view model's repository and returns the repository's
 * nullable String result unchanged to the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

internal class ReplyCommentIdCoroutine(
    private val viewModel: CommentViewModel,
    private val postId: String,
    private val commentId: String,
    private val comment: String,
    private val isAnonymous: Boolean
) {

    suspend fun execute(): String? {
        return viewModel.commentRepo.replyComment(
            postId,
            commentId,
            comment,
            isAnonymous
        )
    }
}
