/*
 * Builds an address update from the form's Compose state and hands it to the account view model
 * when the user submits. Nothing is sent while the form is not editable, so a tap in read-only
 * mode makes no request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddress
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

class AddressUpdateAction(
    private val accountViewModel: AccountViewModel,
    private val isFromSubscribeScreen: Boolean,
    private val isEditable: MutableState<Boolean>,
    private val city: MutableState<String>,
    private val country: MutableState<String>,
    private val addressResponse: MutableState<UserAddress?>,
    private val phoneNumber: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val zipCode: MutableState<String>,
    private val state: MutableState<String>,
    private val streetAddress: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (isEditable.value) {
            // Arguments are positional, so their order must match the UpdateAddress constructor; a
            // missing saved address gives an empty id and a missing country detail gives an empty
            // phone code.
            val updateAddress = UpdateAddress(
                city.value,
                country.value,
                addressResponse.value?.id ?: "",
                phoneNumber.value,
                countryDetail.value?.phonecode ?: "",
                zipCode.value,
                state.value,
                streetAddress.value
            )
            // The country's iso2 code is passed on its own, and is also empty when no country
            // detail has been picked.
            accountViewModel.updateAddress(
                updateAddress,
                countryDetail.value?.iso2 ?: "",
                isFromSubscribeScreen
            )
        }
    }
}
