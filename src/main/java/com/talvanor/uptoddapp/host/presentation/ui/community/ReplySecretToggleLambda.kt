package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/**
 * Stores the checked value as the "reply secretly" flag.
 */
internal class ReplySecretToggleLambda(
    private val isReplySecretly: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Receives the new checked value and writes it as is, not toggled.
     */
    override fun invoke(it: Boolean) {
        setReplySecretly(isReplySecretly, it)
    }
}
