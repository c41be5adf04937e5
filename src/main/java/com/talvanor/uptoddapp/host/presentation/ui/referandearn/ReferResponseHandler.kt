/*
 * Maps each ApiResponseWrapper from the refer-and-earn request onto shared state. Error sets the
 * message and clears loading, Loading stores the wrapper's data as text, and Success clears both
 * texts and replaces the list contents with the response's pass details.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.referandearn.PassDetail
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Handles all responses from the referAndResponse flow.
 * Updates pass details and manages loading/error states.
 */
internal class ReferResponseHandler(
    private val passedDetail: MutableList<PassDetail>,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<String>
) {
    suspend operator fun invoke(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                errorState.value = getErrorText(wrapper.data, wrapper.exception)
                // Reset so loading text does not stay set after a failure.
                loadingState.value = ""
            }
            is ApiResponseWrapper.Loading -> loadingState.value = wrapper.data.toString()
            is ApiResponseWrapper.Success -> {
                errorState.value = ""
                loadingState.value = ""
                // Success data must be a ReferAndEarnResponse or null; any other type makes this
                // cast throw.
                val data = wrapper.data as ReferAndEarnResponse?
                setLogCat("item_success", "${wrapper.data} and $data")
                // Cleared first so the list holds only the latest response; a null payload leaves
                // it empty.
                passedDetail.clear()
                passedDetail.addAll(data?.data?.passDetails ?: emptyList())
            }
        }
    }
}
