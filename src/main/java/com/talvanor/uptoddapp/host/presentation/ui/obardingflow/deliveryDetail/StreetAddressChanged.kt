/*
 * Writes each new street address text into the shared state, replacing the previous value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class StreetAddressChanged(
    val streetAddress: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        streetAddress.value = it
    }
}
