/*
 * Callback that stores each string it receives in the shared Compose state, replacing the old
 * value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class PhoneNumberInputHandler(private var phoneNumberDelegate: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        phoneNumberDelegate.value = value
    }
}
