/*
 * Text change listener that writes each new street address value into its Compose state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class StreetAddressChangeHandler(
    private val streetAddress: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        streetAddress.value = newValue
    }
}
