/*
 * Turns listCountry results into the same loading text, error text, selection type and
 * bottom-sheet state as the city and state collectors. Here the selection type comes from the
 * Success value instead of being fixed, so the emitter decides which selection the sheet serves.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCountries(
    countryViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
) {
    countryViewModel.listCountry.collectLatest { resource ->
        when (resource) {
            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                // Only the message is set here; showBottomSheet and selectionType keep their
                // previous values.
                error.value = getErrorText(resource.data, resource.exception)
            }

            is ApiResponseWrapper.Loading -> {
                showLoading.value = resource.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // first: selection type, second: the loaded countries
                val items = resource.data as Pair<*, *>
                selectionType.value = items.first.toString()
                searchViewModel.setSetCountryItems(items.second as CountryList)
                showBottomSheet.value = true
            }
        }
    }
}
