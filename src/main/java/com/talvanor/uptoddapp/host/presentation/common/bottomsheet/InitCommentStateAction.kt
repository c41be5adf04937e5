/*
 * Loads a comment into three caller-owned states for editing: its id, whether it is anonymous, and
 * its text, with null id and text becoming empty strings.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

internal class InitCommentStateAction(
    private val comments: FirstComment,
    private val commentUserIdState: MutableState<String>,
    private val isMsgSecretlyState: MutableState<Boolean>,
    private val chatQueryState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        commentUserIdState.value = comments.id ?: ""
        // Only isAnonymous equal to 1 sets the flag; 0, null or any other value clears it.
        isMsgSecretlyState.value = comments.isAnonymous == 1
        chatQueryState.value = comments.content ?: ""
    }
}
