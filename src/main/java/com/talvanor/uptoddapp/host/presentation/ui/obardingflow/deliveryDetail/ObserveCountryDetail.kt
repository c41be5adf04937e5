/*
 * Collects CityStateViewModel's countryDetail flow and copies each emission into Compose state:
 * loading text, error text, or the CountryDetail with its iso2 code copied into stateCountryCode.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun observeCountryDetail(
    countryViewModel: CityStateViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    countryDetail: MutableState<CountryDetail?>,
    stateCountryCode: MutableState<String>,
) {
    // collectLatest cancels handling of an older emission when a newer one arrives, and this call
    // suspends until the flow completes or the calling coroutine is cancelled.
    countryViewModel.countryDetail.collectLatest {
        if (it is ApiResponseWrapper.Error) {
            showLoading.value = ""
            error.value = getErrorText(it.data, it.exception)
        } else if (it is ApiResponseWrapper.Loading) {
            showLoading.value = "${it.data}"
        } else if (it is ApiResponseWrapper.Success) {
            showLoading.value = ""
            countryDetail.value = it.data as CountryDetail
            // Reads back the detail just assigned, so a null iso2 leaves the code as an empty
            // string.
            stateCountryCode.value = countryDetail.value?.iso2.orEmpty()
        }
    }
}
