/*
 * Validates an address form one field at a time. On the first failure it emits a single error
 * message to _addressUpdateResponse and returns without calling the repository. Only when every
 * check passes does it send the address to the repository and forward each response to the same
 * flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.usecase.isValidPostalCode
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AccountViewModel.updateAddress(
    data: UpdateAddress,
    countryCode: String,
    isUpdateAddress: Boolean
){
    // A true result from checkUserInput is treated as a missing field. Fields are checked in
    // order: street, country, state, city, postal code, mobile code, postal format, phone, then
    // phone format.
    if (checkUserInput(data.streetAddress)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter Street Address", null))
        return
    }
    if (checkUserInput(data.country)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter Country", null))
        return
    }
    if (checkUserInput(data.stateProvince)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter State", null))
        return
    }
    if (checkUserInput(data.city)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter City", null))
        return
    }
    if (checkUserInput(data.postalCode)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter Pin Code", null))
        return
    }
    if (checkUserInput(data.mobileCode)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter Mobile Code", null))
        return
    }
    // The format check gets the country code upper-cased, while the phone check below receives
    // countryCode unchanged.
    if (!checkUserInput(data.postalCode) &&
        !isValidPostalCode(
            countryCode.uppercase(),
            data.postalCode ?: ""
        )
    ) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Correct Pin Code", null))
        return
    }
    if (checkUserInput(data.phone)) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Please Enter Phone Number", null))
        return
    }
    if (!isValidPhoneNumber(
            data.phone,
            countryCode,
        )
    ) {
        _addressUpdateResponse.emit(ApiResponseWrapper.Error("Invalid Phone Number!", null))
        return
    }
    // The function suspends until the repository flow completes. collectLatest cancels handling of
    // a response if a newer one arrives first.
    repository.updateUserAddress(data, isUpdateAddress).collectLatest { response ->
        _addressUpdateResponse.emit(response)
    }
}
