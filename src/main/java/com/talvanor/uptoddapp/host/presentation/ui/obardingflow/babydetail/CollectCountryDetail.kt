/*
 * Copies the country-detail result stream from CityStateViewModel into Compose state holders, so
 * each emission updates the loading text, the error text or the selected CountryDetail. Call it
 * from a coroutine, where it suspends for as long as the flow keeps emitting.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCountryDetail(
    cityStateViewModel: CityStateViewModel,
    showLoadingState: MutableState<String>,
    errorState: MutableState<String>,
    countryDetailState: MutableState<CountryDetail?>
) {
    // collectLatest cancels any unfinished handling of an older emission as soon as a newer one
    // arrives.
    cityStateViewModel.countryDetail.collectLatest { state ->
        when (state) {
            is ApiResponseWrapper.Error -> {
                showLoadingState.value = ""
                errorState.value = getErrorText(state.data, state.exception)
            }
            is ApiResponseWrapper.Loading -> {
                showLoadingState.value = state.data.toString()
            }
            is ApiResponseWrapper.Success -> {
                showLoadingState.value = ""
                // This cast requires the success payload to be a CountryDetail; any other type
                // throws here.
                countryDetailState.value = state.data as CountryDetail
            }
        }
    }
}
