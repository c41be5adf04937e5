/*
 * Collects the country list flow and sends each emission to a single SearchCountriesResultHandler,
 * which is built once from the search view model and the loading, error, selection-type and sheet
 * states.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeCountries(
    viewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    // collectLatest cancels the handler's work on an older emission when a newer one arrives, and
    // suspends until the flow ends or the caller is cancelled.
    viewModel.listCountry.collectLatest(
        SearchCountriesResultHandler(searchViewModel, showLoading, error, selectionType, showBottomSheet)::invoke
    )
}
