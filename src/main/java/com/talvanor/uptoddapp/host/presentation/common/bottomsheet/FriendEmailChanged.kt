/*
 * Text-change callback that replaces the shared friendEmail state with each new input string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class FriendEmailChanged(
    private val friendEmail: MutableState<String>
): (String) -> Unit {

    override fun invoke(it: String) {
        friendEmail.value = it
    }
}
