/*
 * Text-change callback that replaces the held chatQuery value with each new string it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.MutableState

class ChatQueryChangeHandler(
    private val chatQuery: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        chatQuery.value = it
    }
}
