/*
 * Submit callback that reads the input text, edit id and secret flag from shared MutableStates,
 * validates the text, calls CommentViewModel, and then resets the text and id holders. The secret
 * flag is kept for the next send.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * Sends the typed comment: adds a new one, or edits the selected comment when
 * an id is set, then clears the input.
 */
internal class SendCommentAction(
    private val context: Context,
    private val communityViewModel: CommentViewModel,
    private val postID: String,
    private val chatQueryDelegate: MutableState<String>,
    private val commentUserIdDelegate: MutableState<String>,
    private val isMsgSecretlyDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val chatQuery = chatQueryDelegate.value
        val commentUserId = commentUserIdDelegate.value
        if (checkUserInput(chatQuery)) {
            return
        }
        // The limit is exclusive: 19,999 characters pass, while 20,000 shows a toast and returns,
        // leaving the typed text in place.
        if (chatQuery.length >= 20000) {
            context.toastMsg("Maximum 20000 characters allowed")
            return
        }
        // When checkUserInput flags the id, no edit target is set and a new comment is posted to
        // postID. Otherwise, the held id is edited.
        if (checkUserInput(commentUserId)) {
            communityViewModel.addComment(
                postID,
                chatQuery,
                isMsgSecretlyDelegate.value
            )
        } else {
            communityViewModel.editComment(
                chatQuery,
                commentUserId,
                isMsgSecretlyDelegate.value
            )
        }
        commentUserIdDelegate.value = ""
        chatQueryDelegate.value = ""
    }
}
