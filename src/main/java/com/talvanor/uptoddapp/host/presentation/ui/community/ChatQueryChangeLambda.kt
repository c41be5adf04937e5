/*
 * Callback that writes each new text value into the shared chat query state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class ChatQueryChangeLambda(
    val chatQuery: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        chatQuery.value = it
    }
}
