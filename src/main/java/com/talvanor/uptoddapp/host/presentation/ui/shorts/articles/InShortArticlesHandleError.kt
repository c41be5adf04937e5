/*
 * Copies an error message into the error state when checkUserInput accepts it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.checkUserInput

internal suspend fun handleError(
    it: String,
    error: MutableState<String>
) {
    if (checkUserInput(it)) {
        setErrorState(error, it)
    }
}
