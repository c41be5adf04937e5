/*
 * Writes each new alternative phone number text into the shared state, replacing the old value
 * unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class AlternativePhoneNumberChanged(
    val alternativePhoneNumber: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        alternativePhoneNumber.value = it
    }
}
