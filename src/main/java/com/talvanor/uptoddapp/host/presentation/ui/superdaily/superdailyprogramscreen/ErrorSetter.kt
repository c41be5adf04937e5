/*
 * Returns a callback that stores each reported message in errorState, replacing the previous one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.runtime.MutableState

internal fun ErrorSetter(errorState: MutableState<String>): (String) -> Unit {
    return { it: String ->
        errorState.value = it
    }
}
