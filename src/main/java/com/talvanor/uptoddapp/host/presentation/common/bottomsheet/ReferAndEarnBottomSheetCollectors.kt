/*
 * Collects three view-model flows of ApiResponseWrapper states and copies them into Compose
 * MutableState holders supplied by the caller: a loading message, an error text and result values.
 * Country detail and country list use collectLatest, so a new emission cancels handling of the
 * previous one, while submit responses use plain collect. Each function suspends while its flow is
 * collected, so it has to be launched from a coroutine scope.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCountryDetail(viewModel: CityStateViewModel, showLoading: MutableState<String>, error: MutableState<String>, countryDetail: MutableState<CountryDetail?>)
{viewModel.countryDetail.collectLatest(){
when(it)
{
    is ApiResponseWrapper.Error ->
    {
        // An empty string clears the loading message once a request ends, on both error and
        // success.
        showLoading.value = ""
        error.value = getErrorText(it.data,it.exception)
    }
    is ApiResponseWrapper.Loading->{
        showLoading.value = it.data.toString()
    }
    is ApiResponseWrapper.Success->{
        showLoading.value = ""
        // Success must carry a CountryDetail here, because any other payload makes the cast throw
        // and stops the collection.
        countryDetail.value = it.data as CountryDetail
    }
}
}}


suspend fun collectSubmitAndResponse(referAndEarnViewModel: ReferAndEarnViewModel,onConfirm: (ReferAndEarnRequest) -> Unit,error: MutableState<String>)
{ referAndEarnViewModel.submitAndResponse.collect() {
    // Only Success reaches onConfirm; Loading emissions are ignored by this collector.
    if(it is ApiResponseWrapper.Success)
    {
        onConfirm.invoke(it.data as ReferAndEarnRequest)
    }
    if (it is ApiResponseWrapper.Error)
    {
       // Only replace the error text when none is currently set
       if( !checkUserInput(error.value))error.value = getErrorText( it.data, it.exception)
    }

}}


suspend fun collectListCountry(viewModel: CityStateViewModel, searchViewModel: SearchViewModel, showLoading: MutableState<String>, error: MutableState<String>, selectionType: MutableState<String>, showBottomSheet: MutableState<Boolean>)
{
    viewModel.listCountry.collectLatest {
        when(it)
        {
            is ApiResponseWrapper.Error ->
            {
                showLoading.value = ""
                error.value = getErrorText(it.data,it.exception)
            }
            is ApiResponseWrapper.Loading->{
                showLoading.value = it.data.toString()
            }
            is ApiResponseWrapper.Success->{
                showLoading.value = ""
                // The success payload is a pair: its first value becomes the selection type as
                // text, and its second must be a CountryList.
                val pair = it.data as Pair<*, *>
                selectionType.value = pair.first.toString()
                searchViewModel.setSetCountryItems(pair.second as CountryList)
                // The sheet is shown only after the search view model has been given the new
                // items.
                showBottomSheet.value = true
            }
        }

    }
}
