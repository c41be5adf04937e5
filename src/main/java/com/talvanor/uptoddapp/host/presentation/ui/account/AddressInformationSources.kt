/*
 * Adapts AccountViewModel and CityStateViewModel to the address screen. Each response flow is
 * mapped into an AccountOutput, which pairs the raw ApiResponseWrapper with a function that turns
 * a success's data into a typed payload. handleAccountOutput then sends loading, error and success
 * to the caller's three callbacks. The country list is requested under two type names, so one flow
 * serves both the country picker and the dial-code picker. The remaining helpers rename
 * UserAddress fields, map an English country name to its ISO code, pass a picked list to
 * SearchViewModel and turn a picked item into the value the form stores.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddress
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddressResponse
import com.talvanor.uptoddapp.host.domain.model.countries.city.CityItem
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * The names AddressInformation calls for what the account and city-state view models hold: each
 * flow's answers with the payload its success handler reads, and the requests behind them.
 */
internal class AccountOutput<T>(val response: ApiResponseWrapper<*>?, val payload: (Any?) -> T)

/** Loading shows the wrapper's text, an error its message; a success hands on its payload. */
internal fun <T> handleAccountOutput(
    output: AccountOutput<T>,
    showLoading: (String) -> Unit,
    showError: (String) -> Unit,
    successAction: (T) -> Unit
) {
    /**
     * The payload function runs only on Success, so a cast inside it never sees a loading or error
     * wrapper's data. A null response calls none of the callbacks.
     */
    when (val response = output.response) {
        is ApiResponseWrapper.Loading<*> -> showLoading("${response.data}")
        is ApiResponseWrapper.Error<*> -> showError(getErrorText(response.data, response.exception))
        is ApiResponseWrapper.Success<*> -> successAction(output.payload(response.data))
        null -> {}
    }
}

/**
 * Untyped form for flows that are not wrapped by payloads. The identity payload hands the
 * success's raw data unchanged to successAction.
 */
internal fun handleAccountOutput(
    output: ApiResponseWrapper<*>?,
    showLoading: (String) -> Unit,
    showError: (String) -> Unit,
    successAction: (Any?) -> Unit
) = handleAccountOutput(AccountOutput(output) { it }, showLoading, showError, successAction)

/**
 * Every emission is wrapped, whatever its state. The cast inside payload is therefore deferred
 * until handleAccountOutput meets a Success.
 */
private fun <T> Flow<ApiResponseWrapper<*>>.payloads(payload: (Any?) -> T): Flow<AccountOutput<T>> =
    map { AccountOutput(it, payload) }

fun AccountViewModel.getUserAddress() = getAddressResponse()

/** The stored address, once the address request answers. */
internal val AccountViewModel.userAddress: Flow<AccountOutput<UserAddress>>
    get() = addressResponse.payloads {
        // A user with no address yet gets an empty form.
        (it as UserAddressResponse).data.userAddress ?: UserAddress(null, null, null, null, null, null, null, null, null)
    }

/** The answers to the address update. */
internal val AccountViewModel.updateUserAddress get() = addressUpdateResponse

/** Sends the form's fields with the stored address's id and the chosen dial code. */
fun AccountViewModel.updateUserAddress(
    addressResponse: UserAddress?,
    streetAddress: String,
    country: String,
    state: String,
    city: String,
    zipCode: String,
    phoneNumber: String,
    countryDetail: CountryDetail?,
    isFromSubscribeScreen: Boolean
) = updateAddress(
    UpdateAddress(
        city,
        country,
        addressResponse?.id ?: "",
        phoneNumber,
        countryDetail?.phonecode ?: "",
        zipCode,
        state,
        streetAddress
    ),
    countryDetail?.iso2 ?: "",
    isFromSubscribeScreen
)

/**
 * Aliases that let the form read UserAddress under the names of its own fields.
 */
internal val UserAddress.phoneNumber get() = phone
internal val UserAddress.state get() = stateProvince
internal val UserAddress.zipCode get() = postalCode

/** A country list with the type it was asked for under (Country, or PhoneCode for the dial codes). */
internal class TypedCountryList(val type: String, items: List<Any>) : List<Any> by items

/**
 * The success data is destructured as a Pair. Its first element, turned into a string, becomes
 * type, and its second element becomes the list. Data of any other shape throws ClassCastException
 * when handleAccountOutput applies the payload.
 */
@Suppress("UNCHECKED_CAST")
internal val CityStateViewModel.countryList: Flow<AccountOutput<TypedCountryList>>
    get() = (listCountry as Flow<ApiResponseWrapper<*>>).payloads {
        val (type, list) = it as Pair<*, *>
        TypedCountryList("$type", list as List<Any>)
    }

/**
 * The state and city casts are unchecked, so a wrong element type surfaces only where the items
 * are used, for example in setItems or addressItemName.
 */
@Suppress("UNCHECKED_CAST")
internal val CityStateViewModel.stateList: Flow<AccountOutput<List<Any>>>
    get() = (listState as Flow<ApiResponseWrapper<*>>).payloads { it as List<Any> }

@Suppress("UNCHECKED_CAST")
internal val CityStateViewModel.cityList: Flow<AccountOutput<List<Any>>>
    get() = (listCities as Flow<ApiResponseWrapper<*>>).payloads { it as List<Any> }

/**
 * Both country requests go through getCountry. Only the constant's name tells the two answers
 * apart when they arrive on countryList.
 */
fun CityStateViewModel.getCountryList() = getCountry(DeliveryConstant.Country.name)

/** The dial codes are the countries' list, asked for under its own type. */
fun CityStateViewModel.getAllCountryDetail() = getCountry(DeliveryConstant.PhoneCode.name)

fun CityStateViewModel.getStatesList(context: Context, countryCode: String) = getStates(countryCode)

/**
 * States are asked for by country code and cities by country code plus state code, so a state must
 * be chosen before its cities can be requested.
 */
fun CityStateViewModel.getCityList(context: Context, countryCode: String, stateCode: String) =
    getCity(countryCode, stateCode)

/** The ISO code of a country named in English ("" when none has that name). */
fun CityStateViewModel.getCountryCode(context: Context, country: String): String =
    Locale.getISOCountries().firstOrNull { Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(country, true) } ?: ""

/** The country's detail (its dial code and flag) for a country named in the stored address. */
fun CityStateViewModel.getDeliveryCountryData(context: Context, country: String) =
    getCountryDetail(getCountryCode(context, country))

/** The list the sheet shows: countries, states or cities. */
@Suppress("UNCHECKED_CAST")
fun SearchViewModel.setItems(items: List<Any>) = when (items.firstOrNull()) {
    is StateListItem -> setStateList(items as List<StateListItem>)
    is CityItem -> setCityList(items as List<CityItem>)
    else -> setSetCountryItems(items as List<CountryListItem>)
}

/** The dial code a country picked from the PhoneCode list stands for. */
internal fun dialCodeOf(item: Any): CountryDetail =
    (item as CountryListItem).let { CountryDetail(it.id, it.name, it.iso2, it.phonecode) }

/** The name a picked country, state or city stands for in the form. */
internal fun addressItemName(item: Any): String = when (item) {
    is CountryListItem -> item.name
    is StateListItem -> item.name
    is CityItem -> item.name
    else -> item.toString()
}
