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

/** Stores the field's focus in the focus state handed in by the composable that owns it. */
private fun setFriendWhatsAppFocused(isFriendWhatsAppFocused: MutableState<Boolean>, focused: Boolean) {
    isFriendWhatsAppFocused.value = focused
}
