/*
 * Turns one ApiResponseWrapper emission for the country list into Compose state: Loading shows its
 * data as loading text, Error clears loading and sets error text, and Success hands the list to
 * SearchViewModel before opening the bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

suspend fun handleCountryListResponse(
    it: ApiResponseWrapper<*>,
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
) {
    if (it is ApiResponseWrapper.Error) {
        showLoading.value = ""
        error.value = getErrorText(it.data, it.exception)
    } else if (it is ApiResponseWrapper.Loading) {

        showLoading.value = "${it.data}"
    } else if (it is ApiResponseWrapper.Success) {
        showLoading.value = ""
        // Success data must be a Pair whose first value becomes the selection type and whose
        // second is a CountryList; any other shape throws ClassCastException.
        val pair = it.data as Pair<*, *>
        selectionType.value = "${pair.first}"
        searchViewModel.setSetCountryItems(pair.second as CountryList)
        showBottomSheet.value = true
    }
}
