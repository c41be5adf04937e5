/*
 * Text-change callback that replaces the shared friendWhatsApp state with every new input string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class FriendWhatsAppChanged(
    private val friendWhatsApp: MutableState<String>
): (String) -> Unit {

    override fun invoke(it: String) {
        friendWhatsApp.value = it
    }
}
