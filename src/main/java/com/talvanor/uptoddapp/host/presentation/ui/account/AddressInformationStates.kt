/*
 * Turns state-list results from countryViewModel into Compose state in the same way as the city
 * collector. Success stores the StateList in searchViewModel, sets the selection type to "State"
 * and opens the bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStates(
    countryViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
) {
    // Suspends while listState keeps emitting; collectLatest cancels an unfinished block when a
    // newer value arrives.
    countryViewModel.listState.collectLatest { resource ->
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
                // Success data must be a StateList, or the cast throws before any state changes.
                val items = resource.data as StateList
                selectionType.value = "State"
                // Stored before the sheet opens, so it shows the new states.
                searchViewModel.setStateList(items)
                showBottomSheet.value = true
            }
        }
    }
}
