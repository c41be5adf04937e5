package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Focus handler that stores whether the friend WhatsApp field currently has focus.
 */
class FriendWhatsAppFocusChanged(
    private val isFriendWhatsAppFocused: MutableState<Boolean>
) :(Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        setFriendWhatsAppFocused(
            isFriendWhatsAppFocused,
            it
        )
    }
}
