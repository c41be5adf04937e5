/*
 * Turns each city-list result from countryViewModel into Compose state. Loading puts its data into
 * the loading text, and Error clears that text and sets error. Success hands the cities to
 * searchViewModel, marks the selection as "City" and opens the bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.city.City
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCities(
    countryViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
) {
    // Suspends for as long as listCities keeps emitting, so it needs its own coroutine; an empty
    // showLoading string stands for "not loading".
    countryViewModel.listCities.collectLatest { resource ->
        when (resource) {
            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(resource.data, resource.exception)
            }

            is ApiResponseWrapper.Loading -> {
                showLoading.value = resource.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                val items = resource.data as City
                selectionType.value = "City"
                // The list is stored before showBottomSheet becomes true, so the sheet opens on
                // the new cities.
                searchViewModel.setCityList(items)
                showBottomSheet.value = true
            }
        }
    }
}
