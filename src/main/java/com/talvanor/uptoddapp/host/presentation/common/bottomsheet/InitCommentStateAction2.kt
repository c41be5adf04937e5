/*
 * Copies a comment's id, anonymity and text into three caller-owned states, the same way
 * InitCommentStateAction does; top-level comment rows use this one.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

internal class InitCommentStateAction2(
    private val comments: FirstComment,
    private val commentUserIdState: MutableState<String>,
    private val isMsgSecretlyState: MutableState<Boolean>,
    private val chatQueryState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        commentUserIdState.value = comments.id ?: ""
        // The flag is true only when isAnonymous is exactly 1; null or any other number gives
        // false.
        isMsgSecretlyState.value = comments.isAnonymous == 1
        chatQueryState.value = comments.content ?: ""
    }
}
