/*
 * Maps each ApiResponseWrapper from the sub-updation flow onto three Compose states. Loading
 * raises isLoadingExtension; Error lowers it and stores a message from getErrorText; Success
 * lowers it and marks the upload as successful.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class SubUpdationStateCollector(
    private val isLoadingExtension: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val isSuccessFullUploaded: MutableState<Boolean>,
) : suspend (ApiResponseWrapper<*>) -> Unit {
    override suspend fun invoke(value: ApiResponseWrapper<*>) {
        when (value) {
            is ApiResponseWrapper.Error -> {
                isLoadingExtension.value = false
                // The message replaces any earlier one and stays set after a later Success.
                error.value = getErrorText(value.data, value.exception)
            }
            is ApiResponseWrapper.Loading<*> -> isLoadingExtension.value = true
            is ApiResponseWrapper.Success<*> -> {
                isLoadingExtension.value = false
                // This flag is only ever set to true here; a later Loading or Error leaves it
                // true.
                isSuccessFullUploaded.value = true
            }
        }
    }
}
