/*
 * Toggles the shared reply-secretly state by writing back the negation of its current value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

/**
 * Flips the "reply secretly" flag on click.
 */
internal class ReplySecretToggleClick(
    private val isReplySecretly: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setReplySecretly(isReplySecretly, !isReplySecretlyOf(isReplySecretly))
    }
}
