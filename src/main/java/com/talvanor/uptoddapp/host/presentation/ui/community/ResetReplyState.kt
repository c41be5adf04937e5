/*
 * When invoked, hands the comment's id, anonymity flag and content, each paired with its
 * caller-owned MutableState, to setCommentUserId, setIsReplySecretly and setReplyQuery.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

class ResetReplyState(
    private val comment: FirstComment,
    private val commentUserIDState: MutableState<String>,
    private val isReplySecretlyState: MutableState<Boolean>,
    private val replyQueryState: MutableState<String>
)
    : () -> Unit {
    override fun invoke() {

        // A null id or null content is passed on as an empty string.
        setCommentUserId(commentUserIDState,comment.id ?: "")
        // Only an isAnonymous value of exactly 1 gives true; any other value gives false.
        setIsReplySecretly(isReplySecretlyState,comment.isAnonymous == 1)
        setReplyQuery(replyQueryState,comment.content ?: "")
    }
}
