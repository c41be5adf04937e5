package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Handler that clears the shown error by setting an empty string.
 */
class ClearErrorAction(
    private val error: MutableState<String>
): () -> Unit  {

    override fun invoke() {
        error.value = ""
    }
}
