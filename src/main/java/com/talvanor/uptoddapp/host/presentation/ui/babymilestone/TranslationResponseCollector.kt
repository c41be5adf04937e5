/*
 * Maps each translation API response onto the loading, error, result-message and bottom-sheet
 * states, and clears the loading text once a result or failure arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

class TranslationResponseCollector(
    private val loadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val customizerState: MutableState<String>,
    private val isBottomSheetState: MutableState<Boolean>
) : FlowCollector<ApiResponseWrapper<*>> {
    override suspend fun emit(value: ApiResponseWrapper<*>) {
        when (value) {
            is ApiResponseWrapper.Error -> {
                setLoadingState(loadingState, "")
                setErrorState(
                    errorState,
                    getErrorText(value.data, value.exception)
                )
            }

            is ApiResponseWrapper.Loading -> {
                // Loading text is the payload's toString, so a null payload yields the text
                // "null".
                setLoadingState(loadingState, value.data.toString())
            }

            is ApiResponseWrapper.Success -> {
                setLoadingState(loadingState, "")
                setErrorState(errorState, "")
                // The cast throws ClassCastException if a Success carries any other payload type.
                val response = value.data as StorePersonaliseActivityResponse
                setCustomizerState(customizerState, response.data.msg)
                // The bottom sheet closes only after the message is stored, and the error was
                // cleared first so an earlier failure does not remain shown.
                setIsBottomSheetState(isBottomSheetState, false)
            }

            else -> {}
        }
    }
}
