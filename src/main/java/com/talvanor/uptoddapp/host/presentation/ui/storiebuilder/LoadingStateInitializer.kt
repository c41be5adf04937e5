/*
 * Supplies a new Compose state flag that starts true, usable as an initializer for a loading
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoadingStateInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        // Each call builds a separate state object, so callers never share one flag.
        return mutableStateOf(true)
    }
}
