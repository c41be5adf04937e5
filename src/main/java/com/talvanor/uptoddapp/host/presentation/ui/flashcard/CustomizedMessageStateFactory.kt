/*
 * Each invocation creates a new, separate Compose string state whose starting value is an empty
 * string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomizedMessageStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
