/*
 * Handles one feed response wrapper. An error sets the shared error text, a success stores the
 * payload on the view model as its feed data, and loading changes nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class ExcellenceFeedCollector(
    private val viewModel: ExcellenceViewModel,
    private val error: MutableState<String>,
) {

    suspend fun collect(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                // The message is built from both the error payload and the exception.
                error.value = getErrorText(wrapper.data, wrapper.exception)
            }

            is ApiResponseWrapper.Loading -> {
            }

            is ApiResponseWrapper.Success<*> -> {
                val dataConfig: ExcellenceFeedResponse
                // A payload that is not an ExcellenceFeedResponse throws here and never reaches
                // the view model.
                @Suppress("UNCHECKED_CAST")
                dataConfig = wrapper.data as ExcellenceFeedResponse

                // Nothing resets the error text on success, so an earlier message stays.
                viewModel.dataResponses = dataConfig
            }
        }
    }

}
