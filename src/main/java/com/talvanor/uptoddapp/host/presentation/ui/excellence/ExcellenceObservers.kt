/*
 * Three suspend collectors that the excellence screen runs in coroutines. Each one suspends for as
 * long as its flow stays open. Two of them read excellenceResponses: one passes successes to
 * setDataResponses and the other turns errors into text. The third maps handledExcellenceResponses
 * to the popup's content. With collectLatest, a handler still running when a newer value arrives
 * is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

/**
 * The list's feed: each loaded feed becomes the view model's data response, which the list draws
 * (errors are shown by observeError).
 */
internal suspend fun observeExcellence(viewModel: ExcellenceViewModel, excellenceDataResponse: State<ExcellenceFeedResponse?>) {
    viewModel.excellenceResponses.collectLatest { wrapper ->
        if (wrapper is ApiResponseWrapper.Success<*>) {
            // Loading and Error values are ignored here. The cast expects every success on this
            // flow to carry an ExcellenceFeedResponse.
            viewModel.setDataResponses(wrapper.data as ExcellenceFeedResponse)
        }
    }
}

/**
 * A submitted status: its success carries the congratulation sheet's icon and colour, title and
 * message (see ExcellenceRepository.setFeedExcellence); loading and errors hide the sheet.
 */
internal suspend fun observeCongrationPopup(
    viewModel: ExcellenceViewModel,
    onPopup: (Triple<Pair<Int, Color>, String, String>?) -> Unit
) {
    viewModel.handledExcellenceResponses.collectLatest { wrapper ->
        @Suppress("UNCHECKED_CAST")
        onPopup(if (wrapper is ApiResponseWrapper.Success<*>) wrapper.data as Triple<Pair<Int, Color>, String, String> else null)
    }
}

/** The error text of a failed feed load, as the list's error sheet shows it. */
internal suspend fun observeError(viewModel: ExcellenceViewModel, errorMessage: String, onError: (String) -> Unit) {
    // Only Error values reach onError, and getErrorText builds the message from the error body and
    // the exception.
    viewModel.excellenceResponses.collectLatest { wrapper ->
        if (wrapper is ApiResponseWrapper.Error) onError(getErrorText(wrapper.data, wrapper.exception))
    }
}
