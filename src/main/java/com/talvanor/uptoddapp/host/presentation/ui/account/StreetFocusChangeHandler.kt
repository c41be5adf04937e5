/*
 * Focus listener that records in Compose state whether the street address field currently has
 * focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class StreetFocusChangeHandler(
    private val isStreetAddressFocused: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        isStreetAddressFocused.value = focused
    }
}
