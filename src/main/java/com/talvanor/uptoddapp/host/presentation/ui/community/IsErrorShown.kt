package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Supplies the initial, hidden state of the error indicator.
 */
internal object IsErrorShown : () -> MutableState<Boolean> {
    /**
     * Each call creates a fresh state starting at false, so callers never share one error flag.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
