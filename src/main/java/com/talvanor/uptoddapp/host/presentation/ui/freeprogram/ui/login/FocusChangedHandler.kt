/*
 * Focus callback that copies the focus state's isFocused flag into the shared Boolean, so the flag
 * is true only while the watched field has focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlin.Unit

internal class FocusChangedHandler(private val isPhoneNumberFocused: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        isPhoneNumberFocused.value = it.isFocused
    }
}
