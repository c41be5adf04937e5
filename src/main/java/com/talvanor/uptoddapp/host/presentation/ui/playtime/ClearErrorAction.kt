package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that clears the inline error message. */
internal fun clearErrorAction(
    error: MutableState<String>,
): () -> Unit = { error.value = "" }
