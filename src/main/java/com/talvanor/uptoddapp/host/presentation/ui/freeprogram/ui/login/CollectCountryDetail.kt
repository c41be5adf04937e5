/*
 * Forwards every country-detail response from the view model to handleCountryDetailResponse, which
 * writes loading, error and the loaded detail into the caller's Compose states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCountryDetail(
    cityStateViewModel: CityStateViewModel,
    isLoading: MutableState<String>,
    error: MutableState<String>,
    countryDetail: MutableState<CountryDetail?>
) {
    // Suspends here until the flow completes or the calling coroutine is cancelled, handling each
    // emission in turn.
    cityStateViewModel.countryDetail.collectLatest { response ->
        handleCountryDetailResponse(
            response = response,
            isLoading = isLoading,
            error = error,
            countryDetail = countryDetail
        )
    }
}
