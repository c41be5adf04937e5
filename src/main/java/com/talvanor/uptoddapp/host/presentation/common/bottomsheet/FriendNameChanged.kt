/*
 * Text-change callback that replaces the shared friendName state with each new input string.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class FriendNameChanged(
    private val friendName: MutableState<String>
): (String) -> Unit {

    override fun invoke(it: String) {
        friendName.value = it
    }
}
