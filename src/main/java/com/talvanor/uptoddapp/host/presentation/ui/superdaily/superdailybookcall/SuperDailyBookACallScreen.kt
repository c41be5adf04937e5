package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.BookACallViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun popBackAfterBookingSuccess(navController: NavController?, bookSuccessState: MutableState<Boolean>) {
    if (bookSuccessState.value) {
        // Waits 800 ms before popping so the success state stays on screen briefly; nothing
        // happens while the flag is false or the controller is null.
        delay(800)
        navController?.popBackStack()
    }
}

internal fun loadContactDetails(
    viewModel: BookACallViewModel,
    email: MutableState<String>,
    phoneNumber: MutableState<String>
) {
    email.value = viewModel.email
    phoneNumber.value = viewModel.phone

}

internal suspend fun collectCountryDetail(cityStateViewModel: CityStateViewModel, showLoading: MutableState<String>, error: MutableState<String>, countryDetail: MutableState<CountryDetail>) {
    cityStateViewModel.run {
        // collectLatest never returns on its own and cancels an unfinished handler when a newer
        // response arrives; callers must run this in a cancellable scope.
        this.countryDetail.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Loading -> showLoading.value = "${response.data}"
                is ApiResponseWrapper.Error -> {
                    // An empty string hides the loader; a Loading response with null data sets the
                    // text "null", which is not empty.
                    showLoading.value = ""
                    error.value = getErrorText(response.data, response.exception)
                }
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    // The cast throws if Success carries anything other than a CountryDetail.
                    countryDetail.value = response.data as CountryDetail
                }
            }
        }
    }
}

internal suspend fun collectCountryList(cityStateViewModel: CityStateViewModel,searchViewModel: SearchViewModel, showLoading: MutableState<String>, error: MutableState<String>,
                                        selectionType: MutableState<String>, showBottomSheet:MutableState<Boolean>) {
    cityStateViewModel.run {
        listCountry.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Loading -> showLoading.value = "${response.data}"
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(response.data, response.exception)
                }
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    val pair = response.data as Pair<*, *>
                    // A null first element becomes the text "null" here.
                    selectionType.value = "${pair.first}"
                    searchViewModel.setSetCountryItems(pair.second as CountryList)
                    // The sheet opens only after the items are set, so it never shows the previous
                    // list.
                    showBottomSheet.value = true
                }
            }
        }
    }
}
