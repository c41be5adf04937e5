/*
 * Sends the country-list result stream from CityStateViewModel into the search view model and
 * Compose state. Loading updates the progress text and errors set the error text. A success fills
 * the search list, records which selection the list serves and opens the bottom sheet. It suspends
 * while the flow emits.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectListCountry(
    cityStateViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoadingState: MutableState<String>,
    errorState: MutableState<String>,
    selectionTypeState: MutableState<String>,
    showBottomSheetState: MutableState<Boolean>
) {
    cityStateViewModel.listCountry.collectLatest { state ->
        when (state) {
            is ApiResponseWrapper.Error -> {
                showLoadingState.value = ""
                errorState.value = getErrorText(state.data, state.exception)
            }
            is ApiResponseWrapper.Loading -> {
                // The loading text is the payload's toString(), so a null payload shows the
                // literal text null.
                showLoadingState.value = state.data.toString()
            }
            is ApiResponseWrapper.Success -> {
                showLoadingState.value = ""
                // A success must carry a Pair whose first value is the selection type and whose
                // second is a CountryList; other shapes fail the casts.
                val pair = state.data as Pair<*, *>
                selectionTypeState.value = pair.first.toString()
                searchViewModel.setSetCountryItems(pair.second as CountryList)
                showBottomSheetState.value = true
            }
        }
    }
}
