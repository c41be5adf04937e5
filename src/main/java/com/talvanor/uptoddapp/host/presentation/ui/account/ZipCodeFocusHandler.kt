/*
 * Focus callback that sets the zip-code focus flag to the reported value, replacing the previous
 * state rather than toggling it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class ZipCodeFocusHandler(
    private val zipCodeFocused: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        zipCodeFocused.value = value
    }
}
