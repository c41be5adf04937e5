/*
 * Writes each new pineCode text into the shared state as received, replacing the old one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class PineCodeChanged(
    val pineCode: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        pineCode.value = it
    }
}
