/*
 * Turns each translation API state into updates of shared Compose state: loading text while
 * waiting, the returned message on success, and error text on failure. Success also closes the
 * bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

class TranslationResponseCollector(
    private val loading: MutableState<String>,
    private val error: MutableState<String>,
    private val customizer: MutableState<String>,
    private val isBottomSheet: MutableState<Boolean>,
    ) : FlowCollector<ApiResponseWrapper<*>> {


    override suspend fun emit(value: ApiResponseWrapper<*>) {
        when (value) {
            is ApiResponseWrapper.Loading -> {
                // Loading puts its data's string form into the loading text; if data is null,
                // toString gives "null".
                loading.value = value.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                loading.value = ""
                error.value = ""
                // Success data must be a StorePersonaliseActivityResponse; its inner msg becomes
                // the customizer text.
                val data = value.data as StorePersonaliseActivityResponse
                customizer.value = data.data.msg
                isBottomSheet.value = false
            }

            is ApiResponseWrapper.Error -> {
                loading.value = ""
                error.value = getErrorText(value.data, value.exception)
            }
        }
    }
}
