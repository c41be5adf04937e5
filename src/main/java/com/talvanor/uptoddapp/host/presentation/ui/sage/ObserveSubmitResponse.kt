/*
 * Collects the view model's send-message stream and drives the typing indicator, input box
 * visibility, draft text and error text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

/** Observe submit (send message) response flow. */
internal suspend fun observeSubmitResponse(
    viewModel: ChatScreenViewModel,
    typingMessage: MutableState<String>,
    showInputBox: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    error: MutableState<String>,
) {
    viewModel.submitResponse.collectLatest { apiResponseWrapper ->
        when (apiResponseWrapper) {
            is ApiResponseWrapper.Error -> {
                // The draft was already emptied during loading and is not restored here, and the
                // error text is left unchanged.
                typingMessage.value = ""
                showInputBox.value = true
            }
            is ApiResponseWrapper.Loading -> {
                // While sending, the loading data's string form becomes the typing indicator and
                // input stays hidden.
                typingMessage.value = apiResponseWrapper.data.toString()
                chatQuery.value = ""
                error.value = ""
                showInputBox.value = false
            }
            is ApiResponseWrapper.Success -> {
                // Success leaves the input box hidden; only an error reopens it.
                typingMessage.value = ""
                error.value = ""
            }
            else -> {}
        }
    }
}
