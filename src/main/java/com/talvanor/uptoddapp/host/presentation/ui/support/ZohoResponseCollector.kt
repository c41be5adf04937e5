/*
 * Copies each state of the view model's zohoResponse flow into two UI strings, where empty means
 * not shown. Every branch writes both strings. So after any emission, at most one of error and
 * showLoading is non-empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.support.viewmodel.SupportViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectZohoResponses(
    viewModel: SupportViewModel,
    error: MutableState<String>,
    showLoading: MutableState<String>,
) {
    // The call suspends for as long as the flow keeps emitting, so it needs its own coroutine.
    viewModel.zohoResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                error.value = getErrorText(it.data,it.exception)
                showLoading.value = ""
            }
            is ApiResponseWrapper.Loading -> {
                // The loading text is the emission's data passed through toString(). A null data
                // would show as "null".
                showLoading.value = it.data.toString()
                error.value = ""
            }
            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                error.value = ""

            }
        }
    }
}
