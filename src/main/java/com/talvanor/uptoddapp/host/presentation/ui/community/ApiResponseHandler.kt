/*
 * Routes each ApiResponseWrapper to writes on three Compose state holders shared with the screen.
 * Error and Success first pass an empty string to setLoading; Error then stores the getErrorText
 * result through setError, while Success passes false to setIsBioEditing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class ApiResponseHandler(
    private val loading: MutableState<String>,
    private val error: MutableState<String>,
    private val isBioEditing: MutableState<Boolean>
) : suspend (ApiResponseWrapper<*>) -> Unit {
    override suspend fun invoke(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                setLoading(loading, "")
                setError(error, getErrorText(wrapper.data, wrapper.exception))
            }

            is ApiResponseWrapper.Loading -> setLoading(loading, "${wrapper.data}")
            is ApiResponseWrapper.Success -> {
                setLoading(loading, "")
                setIsBioEditing(isBioEditing, false)
            }
        }
    }
}
