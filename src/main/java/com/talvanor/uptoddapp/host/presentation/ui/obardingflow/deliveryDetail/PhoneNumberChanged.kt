/*
 * Stores each new phone number text in the shared state, overwriting the previous value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class PhoneNumberChanged(
    val phoneNumber: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        phoneNumber.value = it
    }
}
