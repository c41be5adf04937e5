/*
 * Feeds every country-list response from the view model to the collector that countryResultHandler
 * builds from the same five state holders.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCountries(
    countryViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    // As with cities and states, a newer response cancels the handler still running for the
    // previous one.
    countryViewModel.listCountry.collectLatest(
        countryResultHandler(searchViewModel, showLoading, error, selectionType, showBottomSheet)
    )
}
