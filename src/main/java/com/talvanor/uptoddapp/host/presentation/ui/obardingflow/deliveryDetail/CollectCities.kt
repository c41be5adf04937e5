/*
 * Watches the view model's city-list responses and mirrors each one into Compose state holders the
 * caller also reads: a loading text, an error text, a selection kind and a bottom-sheet flag. On
 * success the cities go to the search view model before the sheet flag is raised.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.city.City
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCities(
    countryViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    // collectLatest keeps suspending while the flow emits, so the caller needs its own coroutine;
    // a newer response cancels unfinished handling of the previous one.
    countryViewModel.listCities.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {
                // Loading text is cleared before the error is reported.
                showLoading.value = ""
                error.value = getErrorText(response.data, response.exception)

            }

            is ApiResponseWrapper.Loading -> {
                // The loading payload is shown through its toString() text.
                showLoading.value = response.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // A success carrying anything other than City throws ClassCastException here,
                // which ends this collection.
                val data = response.data as City
                selectionType.value = "City"
                searchViewModel.setCityList(data)
                // Raised last, so the sheet opens with the selection kind and city list already in
                // place.
                showBottomSheet.value = true
            }
        }
    }
}
