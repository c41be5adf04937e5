/*
 * Stores each received string in the given Compose MutableState exactly as passed, overwriting the
 * previous value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

private class PhoneNumberChangeHandler(
    private val phoneNumberState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        phoneNumberState.value = value
    }
}
