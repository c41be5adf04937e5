package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

/**
 * Clears the field's error by setting its message to an empty string.
 */
class ClearErrorAction(val errorState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        setError(errorState,"")
    }
}
