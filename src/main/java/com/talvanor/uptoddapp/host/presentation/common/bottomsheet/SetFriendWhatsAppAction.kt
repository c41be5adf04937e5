package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for WhatsApp input changes.
 */
internal class SetFriendWhatsAppAction(
    private val friendWhatsAppState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Stores the raw text as typed; no trimming or digit filtering happens here.
        friendWhatsAppState.value = value
    }
}
