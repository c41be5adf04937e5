/*
 * Focus callback that copies the reported focus value into the phone-number flag, overwriting it
 * rather than toggling it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class PhoneNumberFocusHandler(
    private val phoneNumberFocused: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        phoneNumberFocused.value = value
    }
}
