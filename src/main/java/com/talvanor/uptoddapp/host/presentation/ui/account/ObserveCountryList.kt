/*
 * Turns the view model's country-list flow into bottom-sheet state. A successful result carries a
 * pair whose first value selects the sheet's mode and whose second value becomes the search view
 * model's items. The sheet opens only after both are set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun observeCountryList(
    cityStateViewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>

) {
    cityStateViewModel.listCountry.collectLatest { state ->
        when (state) {
            is ApiResponseWrapper.Loading -> {
                showLoading.value = state.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // Destructuring needs `state.data` to be a Pair, and the cast throws if it is not.
                val (type, list) = state.data as Pair<*, *>
                // String interpolation turns a null first value into the text "null".
                selectionType.value = "$type"
                searchViewModel.setSetCountryItems(list as CountryList)
                // The sheet opens only after the items are set, so it shows the new list.
                showBottomSheet.value = true
            }

            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(state.data, state.exception)
            }
        }
    }
}
