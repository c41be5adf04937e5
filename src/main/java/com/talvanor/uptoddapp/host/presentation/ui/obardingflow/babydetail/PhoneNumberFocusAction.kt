/*
 * A focus-change callback that passes each FocusState's isFocused value to
 * setIsPhoneNumberFocused, keeping the shared boolean in step with the field's focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class PhoneNumberFocusAction(private val isPhoneNumberFocused: MutableState<Boolean>) :
    (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        setIsPhoneNumberFocused(isPhoneNumberFocused, focusState.isFocused)
    }
}
