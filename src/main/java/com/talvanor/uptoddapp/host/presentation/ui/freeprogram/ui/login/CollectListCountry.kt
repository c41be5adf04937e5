/*
 * Collects the view model's country-list responses and hands each one to
 * handleListCountryResponse. That handler fills the search view model and updates the selection
 * type, visibility, loading and error states passed in by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectListCountry(
    cityStateViewModel: CityStateViewModel,
    serachViewModel: SearchViewModel,
    isLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    visibility: MutableState<Boolean>
) {
    // Does not return until the flow completes or the calling coroutine is cancelled.
    cityStateViewModel.listCountry.collectLatest { response ->
        handleListCountryResponse(
            response = response,
            serachViewModel = serachViewModel,
            isLoading = isLoading,
            error = error,
            selectionType = selectionType,
            visibility = visibility
        )
    }
}
