/*
 * Receives an ApiResponseWrapper value when invoked and branches on whether it is an error, a
 * loading state or a success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class ApiResponseCollector {
    suspend operator fun invoke(value: ApiResponseWrapper<Any>) {
        when (value) {
            is ApiResponseWrapper.Error -> {

            }
            is ApiResponseWrapper.Loading -> {

            }
            is ApiResponseWrapper.Success -> {
            }
        }
    }

}
