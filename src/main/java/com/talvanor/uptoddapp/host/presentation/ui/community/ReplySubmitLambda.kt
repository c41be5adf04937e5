/*
 * Handles a reply submission. It checks the typed text, then either posts a new reply under the
 * comment held in replyComment, or edits the reply whose id is held in commentUserId. Afterwards
 * it clears both the edit id and the text, so the next submit starts as a new reply.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * Sends a new reply or an edit of an existing reply, then clears the input.
 */
internal class ReplySubmitLambda(
    private val context: Context,
    private val commentsViewModel: CommentViewModel,
    private val postID: String,
    private val replyQuery: MutableState<String>,
    private val commentUserId: MutableState<String>,
    private val replyComment: State<FirstComment?>,
    private val isReplySecretly: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val replyQueryStr = replyQueryOf(replyQuery)
        val commentUserIdStr = commentUserIdOf(commentUserId)
        // Returns without sending and without clearing anything when checkUserInput reports true
        // for the text.
        if (checkUserInput(replyQueryStr)) return
        // The limit is inclusive: a reply of exactly 20,000 characters shows the toast and is not
        // sent. The typed text is kept so it can be shortened.
        if (replyQueryStr.length >= 20000) {
            context.toastMsg("Maximum 20000 characters allowed")
            return
        }
        // No reply selected for editing: post a new reply, otherwise edit the selected one
        if (checkUserInput(commentUserIdStr)) {
            // replyComment supplies the parent comment id, and when it is null an empty string is
            // sent in its place.
            commentsViewModel.replyComment(
                postID = postID,
                commentID = replyCommentOf(replyComment)?.id ?: "",
                reply = replyQueryStr,
                isReplySecretly = isReplySecretlyOf(isReplySecretly)
            )
        } else {
            // Here commentUserId holds the id of the reply being edited.
            commentsViewModel.editReplyComment(
                reply = replyQueryStr,
                replyId = commentUserIdStr,
                isReplySecretly = isReplySecretlyOf(isReplySecretly)
            )
        }
        // Clearing the id after sending makes the next submit post a new reply instead of editing
        // again.
        setCommentUserId(commentUserId, "")
        setReplyQuery(replyQuery, "")
    }
}
