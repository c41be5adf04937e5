/*
 * Maps one country-detail API response onto three Compose states: the loading text, the error text
 * and the loaded CountryDetail.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

fun handleCountryDetailResponse(
    response: ApiResponseWrapper<*>,
    isLoading: MutableState<String>,
    error: MutableState<String>,
    countryDetail: MutableState<CountryDetail?>
) {
    when (response) {

        is ApiResponseWrapper.Loading -> {
            // A non-empty string marks loading in progress, and the text of the payload is what
            // gets stored.
            isLoading.value = response.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            // Success and Error both reset loading to the empty string before they publish their
            // result.
            isLoading.value = ""
            countryDetail.value =
                response.data as CountryDetail
        }

        is ApiResponseWrapper.Error -> {
            isLoading.value = ""
            error.value =
                getErrorText(response.data, response.exception)
        }
    }
}
