package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for friend email input changes.
 */
internal class SetFriendEmailAction(
    private val friendEmailState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(email: String) {
        // Replaces the stored email with the new input text, with no format check here.
        friendEmailState.value = email
    }
}
