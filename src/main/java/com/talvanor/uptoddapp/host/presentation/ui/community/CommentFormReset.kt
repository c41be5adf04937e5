/*
 * Fills the comment editing form from an existing comment: its ID (or empty), a secrecy flag and
 * its text (or empty) go into the three state holders.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

import kotlin.jvm.functions.Function0

internal class CommentFormReset(private val comments: FirstComment, private val commentUserID: MutableState<String?>, private val isMsgSecretly: MutableState<Boolean>, private val chatQuery: MutableState<String?>) : Function0<Unit> {
    override fun invoke() {
        commentUserID.value = comments.id ?: ""
        val anonymous = comments.isAnonymous
        var isSecret = false
        // Secrecy is set only when isAnonymous is exactly 1; null, 0 or any other number leaves it
        // false.
        if (anonymous != null && anonymous == 1) {
            isSecret = true
        }
        isMsgSecretly.value = isSecret
        chatQuery.value = comments.content ?: ""
    }
}
