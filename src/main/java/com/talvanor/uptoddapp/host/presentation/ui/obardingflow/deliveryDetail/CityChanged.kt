/*
 * Replaces the shared city text with each new value exactly as received.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class CityChanged(
    val city: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        city.value = it
    }
}
