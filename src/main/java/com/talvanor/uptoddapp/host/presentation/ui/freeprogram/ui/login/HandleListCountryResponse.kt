/*
 * Applies one country-list API response: loading and error text go into the caller's states, while
 * a successful list is pushed into the search view model before the visibility flag is raised.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

fun handleListCountryResponse(
    response: ApiResponseWrapper<*>,
    serachViewModel: SearchViewModel,
    isLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    visibility: MutableState<Boolean>
) {
    when (response) {
        is ApiResponseWrapper.Loading -> {
            isLoading.value = response.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            isLoading.value = ""
            // The success payload is a Pair whose first element is the selection type and whose
            // second is the CountryList; any other shape throws here.
            val data = response.data as Pair<*, *>
            selectionType.value = data.first.toString()
            // Items are set before visibility turns true, so the list is already filled when it is
            // shown.
            serachViewModel.setSetCountryItems(data.second as CountryList)
            visibility.value = true
        }

        is ApiResponseWrapper.Error -> {
            isLoading.value = ""
            error.value =
                getErrorText(response.data, response.exception)
        }
    }
}
