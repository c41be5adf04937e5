/*
 * On invocation, writes a captured comment's id, anonymity and content into three MutableState
 * holders, turning a null id or null content into an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

private class ResetReplyStateAlt(
    private val comments: FirstComment,
    private val commentUserId: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        commentUserId.value = comments.id ?: ""
        // The flag is true only when isAnonymous equals 1.
        isReplySecretly.value = comments.isAnonymous == 1
        replyQuery.value = comments.content ?: ""
    }
}
