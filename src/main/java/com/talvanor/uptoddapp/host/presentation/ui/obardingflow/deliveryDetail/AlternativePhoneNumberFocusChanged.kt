/*
 * Copies each focus event's flag into shared boolean state, which tracks whether the alternative
 * phone number field has focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class AlternativePhoneNumberFocusChanged(
    val isAlternativePhoneNumberFocusedText: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        isAlternativePhoneNumberFocusedText.value = focused
    }
}
