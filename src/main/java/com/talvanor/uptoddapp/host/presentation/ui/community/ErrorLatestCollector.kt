package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Copies an error message into the state only when it holds text (checkUserInput is false for it);
 * a blank value leaves the previous message showing.
 */
class ErrorLatestCollector(
    private val errorState: MutableState<String>
) : suspend (String) -> Unit {
    override suspend operator fun invoke(value: String) {
        if (!value.checkUserInput()) {
            errorState.value = value
        }
    }
}
