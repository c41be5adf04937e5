/*
 * Returns a handler that writes each message into the error state, turning null into an empty
 * string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.MutableState

fun PoemScreenDetailErrorCollector(errorState : MutableState<String>) : (suspend (String?) -> Unit)? {
    return {
        errorState.value = it ?: ""
    }
}
