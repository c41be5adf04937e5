/*
 * Applies one countryDetail emission to the states using the same three-way switch as the address
 * emitter. Error clears the loading text and sets the error message. Loading sets the loading text
 * and clears the error. Success stores the CountryDetail. Null or any other value changes nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Single responsibility: Error/Loading/Success switch for the CountryDetail flow.
 */
internal class CountryDetailHandler(
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val countryDetailState: MutableState<CountryDetail?>
) {
    suspend fun handle(value: ApiResponseWrapper<*>?) {
        if (value is ApiResponseWrapper.Error) {
            showLoadingState.value = ""
            errorState.value = getErrorText(value.data, value.exception)
        } else if (value is ApiResponseWrapper.Loading) {
            // Null data still yields the non-empty text "null" here.
            showLoadingState.value = "${value.data}"
            errorState.value = ""
        } else if (value is ApiResponseWrapper.Success<*>) {
            showLoadingState.value = ""
            errorState.value = ""
            // The cast assumes Success always carries a CountryDetail. Any other payload throws
            // ClassCastException, which propagates out of collectLatest and stops collection.
            countryDetailState.value = value.data as CountryDetail
        }
    }
}
