/*
 * Clears the shared error text by setting it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    val error: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        error.value = ""
    }
}
