/*
 * Send action for the comment box. It checks the typed text and then either adds a new comment to
 * the post or edits the comment whose id is held in shared state, passing the secret-message flag
 * in both cases. After a send or edit, the query and the edited id are reset, so the box returns
 * to new-comment mode.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class SendCommentAction(
    val context: Context,
    val commentsViewModel: CommentViewModel,
    val postID: String,
    val chatQuery: MutableState<String>,
    val commentUserId: MutableState<String>,
    val isMsgSecretly: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val currentInput = chatQuery.value;
        val currentCommentID = commentUserId.value;
        // Continues only when checkUserInput does not report the typed text as empty; otherwise
        // nothing changes.
        if (!checkUserInput(currentInput)) {
            // Text of 20000 characters or more is rejected with a toast, and both states are kept
            // so the user can shorten the text.
            if (currentInput.length >= 20000) {
                toastMsg(context, "Maximum 20000 characters allowed");
                return;
            }
            // An empty comment id means a new comment, otherwise the existing one is edited
            if (checkUserInput(currentCommentID)) {
                commentsViewModel.addComment(postID, currentInput, isMsgSecretly.value);
            } else {
                commentsViewModel.editComment(currentInput, currentCommentID, isMsgSecretly.value);
            }
            // Both states are cleared only on this path, so a rejected or empty input is never
            // lost.
            commentUserId.value = "";
            chatQuery.value = "";
        }
    }
}
