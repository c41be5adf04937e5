/*
 * Mirrors each emission of the view model's country-detail flow into Compose state holders, so the
 * screen reads the loading text, the error message and the detail from plain state. Nothing here
 * sets `error` back to empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun observeCountryDetail(
    cityStateViewModel: CityStateViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    countryDetail: MutableState<CountryDetail?>
) {
    cityStateViewModel.countryDetail.collectLatest { state ->
        when (state) {
            is ApiResponseWrapper.Loading -> {
                // The Loading payload's string form becomes the loading text, and Success and
                // Error reset it to an empty string.
                showLoading.value = state.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // This unchecked cast throws ClassCastException if Success carries anything other
                // than a CountryDetail.
                countryDetail.value = state.data as CountryDetail
            }

            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(state.data, state.exception)
            }
        }
    }
}
