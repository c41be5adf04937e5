/*
 * Text-change callback that writes each new query string into the shared MutableState holding the
 * comment input.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

internal class ChatQueryChangeHandler(
    private val chatQueryDelegate: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(chatQuery: String) {
        chatQueryDelegate.value = chatQuery
    }
}
