/*
 * Routes one search-countries response, passed in by the caller, into UI state. Loading and Error
 * only set the loading or error text. Success stores the selection type, hands the country list to
 * the search view model and then opens the bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class SearchCountriesResultHandler(
    private val searchViewModel: SearchViewModel,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
    private val selectionType: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>
) {
    suspend operator fun invoke(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(wrapper.data, wrapper.exception)
            }

            is ApiResponseWrapper.Loading -> showLoading.value = wrapper.data.toString()
            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // Success data must be a Pair of a selection type and a CountryList. Any other
                // shape makes a cast throw before the sheet opens.
                val data = wrapper.data as Pair<*, *>
                selectionType.value = data.first.toString()
                searchViewModel.setSetCountryItems(data.second as CountryList)
                // This is set last, so anything observing it sees the selection type and the items
                // already updated.
                showBottomSheet.value = true
            }
        }
    }
}
