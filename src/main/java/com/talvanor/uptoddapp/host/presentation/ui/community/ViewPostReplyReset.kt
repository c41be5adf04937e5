/*
 * Clears the pending reply target, first in CommentViewModel and then in the local Compose state
 * holding the commenter id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ViewPostReplyReset(
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>
) {
    /**
     * If emptyReply throws, the local commenter id keeps its old value.
     */
    suspend fun reset() {
        commentsViewModel.emptyReply()
        commentUserID.value = ""
    }
}
