/*
 * Callback that stores each country string it receives into the shared country state holder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

private class CountrySelected(private val country: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        writeCountry(
            country, it

        )
    }
}
