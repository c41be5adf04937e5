/*
 * Handles each ApiResponseWrapper from the SPL response flow, mapping Loading, Error and Success
 * onto the screen's loading flag and error text. The payload of a Success goes to the view model
 * through setLeader. It is driven by BabySplResponseEffect, one value at a time.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class SplResponseCollector(
    private val viewModel: SplViewModel,
    private val error: MutableState<String>,
    private val loading: MutableState<Boolean>,
) : suspend (ApiResponseWrapper<*>) -> Unit {
    override suspend fun invoke(value: ApiResponseWrapper<*>) {
        // Error and Success both clear the loading flag set by an earlier Loading.
        when (value) {
            is ApiResponseWrapper.Error -> {
                loading.value = false
                // Each Error replaces the previous message, and no branch here clears the error
                // text again.
                error.value = getErrorText(value.data, value.exception)
            }
            is ApiResponseWrapper.Loading -> loading.value = true
            is ApiResponseWrapper.Success<*> -> {
                loading.value = false
                // A null payload passes the cast; a non-null payload of another type throws
                // ClassCastException.
                viewModel.setLeader(value.data as SplResponse?)
            }
        }
    }
}
