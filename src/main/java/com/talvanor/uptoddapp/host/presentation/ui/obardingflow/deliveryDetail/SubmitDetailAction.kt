/*
 * Builds a delivery address from the form's state holders and sends it through one of two view
 * model calls, chosen by isSecondKit. Every field is read when the action runs, so the values sent
 * are those on screen at submit time. The phone code comes from countryDetail and falls back to an
 * empty string when no phone country was picked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.Address
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request.SecondKitOrderRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.DeliveryDetailViewModel

internal class SubmitDetailAction(
    private val isSecondKit: Boolean,
    private val allSelectedToys: List<Toy>?,
    private val delvryViewModel: DeliveryDetailViewModel,
    private val addressID: MutableState<String>,
    private val city: MutableState<String>,
    private val country: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val phoneNumber: MutableState<String>,
    private val alternativePhoneNumber: MutableState<String>,
    private val pineCode: MutableState<String>,
    private val state: MutableState<String>,
    private val streetAddress: MutableState<String>,
    private val instaGramHandleText: MutableState<String>,
    private val stateCountryCode: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        // A second-kit order reuses the saved address id and sends no Instagram handle. It wraps
        // the address together with the chosen toys' ids.
        if (isSecondKit) {

            val address = Address(

                addressId = readAddressId(addressID),
                city = readCity(city),
                country = readCountry(country),
                countryCode = readCountryDetail(countryDetail)?.phonecode ?: "",
                null,
                phoneNumber = readPhoneNumber(phoneNumber),
                alternatePhoneNumber = readAlternativePhoneNumber(alternativePhoneNumber),
                pinCode = readPineCode(pineCode),
                state = readState(state),
                streetAddress = readStreetAddress(streetAddress),
                instagramHandle = null

            )
            val body = SecondKitOrderRequest(
                address,
                allSelectedToys?.map { it.id } ?: emptyList()
            )
            // The second argument is the phone-code country's iso2, or an empty string when none
            // was chosen.
            delvryViewModel.submitSecondKitDetail(
                body,
                readCountryDetail(countryDetail)?.iso2 ?: ""
            )
        } else {
            // A first delivery sends an empty address id and includes the handle. It passes the
            // delivery country's iso2 from stateCountryCode, not the phone-code country's. For
            // example, with phone country "GB" and delivery country "IN", this path passes "IN"
            // while the second-kit path passes "GB".
            delvryViewModel.submitDetailDelivery(
                user = Address(
                    addressId = "",
                    city = readCity(city),
                    country = readCountry(country),
                    countryCode = readCountryDetail(countryDetail)?.phonecode
                        ?: "",
                    null,
                    phoneNumber = readPhoneNumber(phoneNumber),
                    alternatePhoneNumber = readAlternativePhoneNumber(alternativePhoneNumber),
                    pinCode = readPineCode(pineCode),
                    state = readState(state),
                    streetAddress = readStreetAddress(streetAddress),
                    instagramHandle = readInstaGramHandleText(instaGramHandleText)
                ),
                countryCode = readStateCountryCode(stateCountryCode)
            )
        }
    }
}
