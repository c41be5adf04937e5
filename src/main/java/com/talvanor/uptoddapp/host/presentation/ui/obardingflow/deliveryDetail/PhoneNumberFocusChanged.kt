/*
 * Mirrors focus changes of the phone number field into shared boolean state, true while the field
 * is focused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class PhoneNumberFocusChanged(
    val isPhoneNumberFocusedText: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        isPhoneNumberFocusedText.value = focused
    }
}
