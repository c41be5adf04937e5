/*
 * Focus callback that writes whether the friend email field currently holds focus into shared
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class FriendEmailFocusChanged(
    private val isFriendEmailFocused: MutableState<Boolean>
): (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        isFriendEmailFocused.value = it
    }
}
