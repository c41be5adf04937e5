/*
 * Text-change callback that writes each new zip-code string into the shared state as received,
 * without validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class ZipCodeChangeHandler(
    private val zipCode: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        zipCode.value = value
    }
}
