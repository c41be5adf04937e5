package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Stores each collected error message in [errorState] when it holds text ([checkUserInput] is
 * false for it).
 */
class ErrorMessageCollector(
    private val errorState: MutableState<String>
) : suspend (String) -> Unit {
    /**
     * Blank messages leave the previous error in place rather than clearing it.
     */
    override suspend fun invoke(message: String) {
        if (!checkUserInput(message)) {
            errorState.value = message
        }
    }
}
