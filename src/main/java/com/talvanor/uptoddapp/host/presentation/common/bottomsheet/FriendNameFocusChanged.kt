/*
 * Focus callback that writes whether the friend name field currently holds focus into shared
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

class FriendNameFocusChanged(
    private val isFriendNameFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        isFriendNameFocused.value = it
    }
}
