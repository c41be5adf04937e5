/*
 * Text-change callback that stores each new phone-number value unchanged in the shared state, with
 * no trimming or validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class PhoneNumberChangeHandler(
    private val phoneNumber: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        phoneNumber.value = value
    }
}
