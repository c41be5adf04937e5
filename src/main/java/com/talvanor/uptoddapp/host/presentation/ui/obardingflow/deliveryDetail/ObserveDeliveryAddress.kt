/*
 * Collects AccountViewModel's address responses and fills the delivery form fields from them,
 * updating loading and error text along the way. Each success then asks CityStateViewModel for a
 * country detail.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddressResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.getSimCountryIso

suspend fun observeDeliveryAddress(
    accountViewModel: AccountViewModel,
    countryViewModel: CityStateViewModel,
    context: Context,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    addressId: MutableState<String>,
    streetAddress: MutableState<String>,
    country: MutableState<String>,
    state: MutableState<String>,
    city: MutableState<String>,
    pinCode: MutableState<String>,
    phoneNumber: MutableState<String>,
    alternativePhoneNumber: MutableState<String>,
) {
    // Unlike collectLatest, collect finishes handling each emission before taking the next, and
    // suspends until the flow completes or the calling coroutine is cancelled.
    accountViewModel.addressResponse.collect {
        if (it is ApiResponseWrapper.Error) {
            showLoading.value = ""
            error.value = getErrorText(it.data, it.exception)
        } else if (it is ApiResponseWrapper.Loading) {
            showLoading.value = "${it.data}"
            // Clearing the error on Loading keeps an earlier failure's text from showing during a
            // new request.
            error.value = ""
        } else if (it is ApiResponseWrapper.Success) {
            showLoading.value = ""
            error.value = ""
            // The data may be null, and every field then falls back to an empty string, so a
            // missing address blanks the form instead of keeping earlier values.
            val response = it.data as UserAddressResponse?
            addressId.value = response?.data?.userAddress?.id.orEmpty()
            streetAddress.value = response?.data?.userAddress?.streetAddress.orEmpty()
            country.value = response?.data?.userAddress?.country.orEmpty()
            state.value = response?.data?.userAddress?.stateProvince.orEmpty()
            city.value = response?.data?.userAddress?.city.orEmpty()
            pinCode.value = response?.data?.userAddress?.postalCode.orEmpty()
            phoneNumber.value = response?.data?.userAddress?.phone.orEmpty()
            alternativePhoneNumber.value =
                (response?.data?.userAddress?.alternativePhone.orEmpty())

            // The detail request uses the SIM's country ISO, not the saved address's country; when
            // that lookup returns null, "IN" is used.
            val initialCountry = getSimCountryIso(context) ?: "IN"
            countryViewModel.getCountryDetail(initialCountry)
        }
    }
}
