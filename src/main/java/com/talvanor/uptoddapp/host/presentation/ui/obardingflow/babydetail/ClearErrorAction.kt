/*
 * A () -> Unit callback that passes the error state and an empty string to setError.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class ClearErrorAction(private val error: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        setError(error, "")
    }
}
