/*
 * Creates a new Compose mutable state for an error flag, starting at false rather than null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsErrorStateInitializer : () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf(false)
    }
}
