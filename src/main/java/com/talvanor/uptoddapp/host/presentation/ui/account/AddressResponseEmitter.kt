/*
 * Turns each ApiResponseWrapper emission into form state. Error clears the loading text and sets
 * an error message. Loading shows the wrapper's data as loading text and clears the error. Success
 * copies the fetched UserAddress into every field state. Success also derives a region code from
 * the address's mobile code and asks CityStateViewModel for that country's detail, which arrives
 * later through its own countryDetail flow. A null or any other wrapper value leaves every state
 * unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddress
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddressResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.getRegionCodeForCountryCode
import com.talvanor.uptoddapp.host.utils.getSimCountryIso
import kotlinx.coroutines.flow.FlowCollector

/**
 * Single responsibility: emit/handle address response flow states for the address screen.
 */
internal class AddressResponseEmitter(
    private val countryViewModel: CityStateViewModel,
    private val context: Context,
    private val isFromSubscribeScreen: Boolean,
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val addressResponseState: MutableState<UserAddress?>,
    private val streetAddressState: MutableState<String>,
    private val countryState: MutableState<String>,
    private val stateProvinceState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val zipCodeState: MutableState<String>,
    private val phoneNumberState: MutableState<String>,
    private val stateCountryCodeState: MutableState<String>
) : FlowCollector<ApiResponseWrapper<*>?> {

    override suspend fun emit(value: ApiResponseWrapper<*>?) {
        if (value is ApiResponseWrapper.Error) {
            showLoadingState.value = ""
            errorState.value = getErrorText(value.data, value.exception)
        } else if (value is ApiResponseWrapper.Loading) {
            // The string template turns null data into the text "null", so any Loading value
            // leaves the loading state non-empty.
            showLoadingState.value = "${value.data}"
            errorState.value = ""
        } else if (value is ApiResponseWrapper.Success<*>) {
            showLoadingState.value = ""
            errorState.value = ""
            // This cast assumes a Success here always carries a UserAddressResponse. Any other
            // payload throws ClassCastException out of emit, which ends the collection.
            addressResponseState.value = (value.data as UserAddressResponse).data.userAddress
            // When the response has no address, every field below falls back to an empty string
            // instead of keeping earlier input.
            streetAddressState.value = addressResponseState.value?.streetAddress ?: ""
            countryState.value = addressResponseState.value?.country ?: ""
            stateProvinceState.value = addressResponseState.value?.stateProvince ?: ""
            cityState.value = addressResponseState.value?.city ?: ""
            zipCodeState.value = addressResponseState.value?.postalCode ?: ""
            phoneNumberState.value = addressResponseState.value?.phone ?: ""

            // Example: mobileCode "+44" becomes 44 and is looked up, with "IN" used if the lookup
            // returns null. A missing mobileCode uses "+91". Text such as "abc" fails toIntOrNull,
            // so the SIM country ISO is used instead, again defaulting to "IN".
            val countryCode  = addressResponseState.value?.mobileCode ?: "+91"
            val mobileCode = countryCode.replace("+","").toIntOrNull()
             val regionCode = if (mobileCode!=null){
                 getRegionCodeForCountryCode(mobileCode) ?: "IN"
             }else{
                 getSimCountryIso(context) ?: "IN"
             }
            // This only starts the lookup. The resulting CountryDetail reaches the screen through
            // CountryDetailCollector, not through this method.
            countryViewModel.getCountryDetail(regionCode)

            // This runs after the address copy, so on the subscribe screen it overrides the
            // server's country. The detail request above still uses the region derived from the
            // mobile code.
            if (isFromSubscribeScreen){
                countryState.value = "India"
                stateCountryCodeState.value = "IN"
            }
        }
    }
}
