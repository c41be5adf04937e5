/*
 * Matches an API response against its Error, Loading and Success cases and returns Unit for each
 * one, with no other effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun checkRoutineApiResponse(apiResponse: ApiResponseWrapper<*>) {
    when (apiResponse) {
        is ApiResponseWrapper.Error -> Unit
        is ApiResponseWrapper.Loading -> Unit
        is ApiResponseWrapper.Success -> Unit
    }
}
