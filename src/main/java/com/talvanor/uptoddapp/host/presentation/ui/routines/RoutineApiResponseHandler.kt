/*
 * A suspending callable that takes any ApiResponseWrapper and branches on whether it is Error,
 * Loading or Success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class RoutineApiResponseHandler() : suspend(ApiResponseWrapper<*>) -> Unit {
    /**
     * The star projection accepts a wrapper of any payload type, so a Success value is not typed
     * here.
     */
    override suspend fun invoke(apiResponseWrapper: ApiResponseWrapper<*>) {
        when (apiResponseWrapper) {
            is ApiResponseWrapper.Error -> {}
            is ApiResponseWrapper.Loading -> {}
            is ApiResponseWrapper.Success<*> -> {
            }
        }
    }
}
