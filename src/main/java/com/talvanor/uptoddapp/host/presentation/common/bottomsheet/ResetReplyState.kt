/*
 * When invoked, sets three Compose states from a captured comment: its id, whether it is
 * anonymous, and its text, with a null id or null text becoming an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

private class ResetReplyState(
    private val comments: FirstComment,
    private val commentUserId: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        commentUserId.value = comments.id ?: ""
        // Only an isAnonymous value equal to 1 sets the flag; any other value clears it.
        isReplySecretly.value = comments.isAnonymous == 1
        replyQuery.value = comments.content ?: ""
    }
}
