/*
 * Does the same work as ResetReplyState but is private to this file. It passes the comment's id,
 * anonymity flag and content to the three setters, together with the supplied states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

private class ResetReplyStateCopy(
    private val comment: FirstComment,
    private val commentUserIDState: MutableState<String>,
    private val isReplySecretlyState: MutableState<Boolean>,
    private val replyQueryState: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        // Null id and content fall back to empty strings.
        setCommentUserId(commentUserIDState,comment.id ?: "")
        // The secret-reply value is true only when isAnonymous equals 1.
        setIsReplySecretly(isReplySecretlyState,comment.isAnonymous == 1)
        setReplyQuery(replyQueryState,comment.content ?: "")
    }
}
