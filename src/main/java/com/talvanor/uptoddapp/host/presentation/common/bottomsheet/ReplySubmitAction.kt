/*
 * Sends the reply typed in replyQuery to CommentViewModel, either as a new reply or as an edit of
 * an existing one. It returns early if checkUserInput flags the text, and rejects text of 20000
 * characters or more with a toast. A non-flagged commentUserID selects the edit path. Only after
 * the call is sent are commentUserID and replyQuery cleared.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class ReplySubmitAction(
    private val context: Context,
    private val communityViewModel: CommentViewModel,
    private val postID: String,
    private val replyQuery: MutableState<String>,
    private val commentUserID: MutableState<String>,
    private val replyComment: State<FirstComment?>,
    private val isReplySecretly: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val replyInput = replyQuery.value
        val commentId = commentUserID.value
        if (checkUserInput(replyInput)) {
            return
        }
        // The upper bound is inclusive of rejection: 19999 characters pass, 20000 show the toast
        // and keep the text for correction.
        if (replyInput.length >= 20000) {
            this.context.toastMsg("Maximum 20000 characters allowed")
            return
        }
        // No reply selected for editing: post a new reply
        if (checkUserInput(commentId)) {
            // The parent id comes from replyComment, falling back to an empty string when none is
            // set.
            communityViewModel.replyComment(postID, replyComment.value?.id ?: "", replyInput, isReplySecretly.value)
        } else {
            communityViewModel.editReplyComment(replyInput, commentId, isReplySecretly.value)
        }
        // Both states are cleared only on the send path; isReplySecretly keeps its value for the
        // next reply.
        commentUserID.value = ""
        replyQuery.value = ""
    }
}
