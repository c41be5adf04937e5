/*
 * Each invocation creates a new Boolean Compose state whose starting value is false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FullScreenStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
