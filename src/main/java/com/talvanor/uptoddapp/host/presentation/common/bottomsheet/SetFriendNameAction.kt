package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for friend name input changes.
 */
internal class SetFriendNameAction(
    private val friendNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Replaces the stored name with the new input text.
        friendNameState.value = name
    }
}
