/*
 * Text-change callback that stores each new value in the shared phone-number state as it arrives,
 * with no trimming or validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState

import kotlin.Unit

internal class PhoneNumberChangedHandler(private val phoneNumber: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        phoneNumber.value = newValue
    }
}
