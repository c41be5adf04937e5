package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/**
 * Stores the text typed into the reply input field.
 */
internal class ReplyQueryChangeLambda(
    private val replyQuery: MutableState<String>,
) : (String) -> Unit {
    /**
     * Every edit replaces the stored text with the field's full new value.
     */
    override fun invoke(it: String) {
        setReplyQuery(replyQuery, it)
    }
}
