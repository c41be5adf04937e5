package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

// Handles the ApiResponseWrapper states; none of them triggers any action yet
suspend fun handleApiResponse(response: ApiResponseWrapper<*>) {
    // The when covers all three wrapper states, and no branch has a body, so calling this has no
    // effect.
    when (response) {
        is ApiResponseWrapper.Success -> {
        }

        is ApiResponseWrapper.Error -> {
        }

        is ApiResponseWrapper.Loading -> {
        }
    }
}
