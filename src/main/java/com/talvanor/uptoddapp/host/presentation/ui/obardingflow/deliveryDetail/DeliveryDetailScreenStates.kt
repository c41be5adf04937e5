/*
 * Bridges a form that keeps its fields as plain values with setters, and the collectors and
 * actions of its package, which expect MutableState holders. For each collector call, every setter
 * is wrapped in a SetterState whose writes store the value and then call the setter, so the
 * collector's updates reach the screen. submitAddress goes the other way: it wraps the form's
 * current values in fresh mutableStateOf holders and runs SubmitDetailAction once on them. Writes
 * the action makes to those holders stay inside them and never reach the screen. stateOf gives a
 * holder that keeps nothing of its own and reads and writes through the given functions.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.DeliveryDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

// The delivery address screen keeps its fields as plain `var … by remember` values and hands the
// collectors and actions of this package setters (or the current values); these join the two:
// each call below hands the screen's setters on to the collector or action that does the work.

/** A state whose writes go to the screen's setter (and whose reads give the last value written). */
private class SetterState<T>(initial: T, private val onSet: (T) -> Unit) : MutableState<T> {
    /**
     * The value is also kept locally, so reading it back gives the last value written here. It
     * starts from the value given at construction, not from the screen's current field.
     */
    override var value: T = initial
        set(newValue) {
            // Storing the value first means any read during or after onSet already gives the new
            // value.
            field = newValue
            // onSet runs on every write, even when the new value equals the old one.
            onSet(newValue)
        }

    /**
     * component1 and component2 support destructuring: val (v, setV) = state gives the value and a
     * setter.
     */
    override fun component1(): T = value
    /**
     * The setter goes through the value property's set, so it also calls onSet.
     */
    override fun component2(): (T) -> Unit = { value = it }
}

/** A state view of one of the screen's fields, read and written through it. */
internal fun <T> stateOf(get: () -> T, set: (T) -> Unit): MutableState<T> = object : MutableState<T> {
    // Nothing is stored here: every read calls get and every write calls set, so the holder always
    // shows whatever the screen's field holds at that moment.
    override var value: T
        get() = get()
        set(newValue) = set(newValue)

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

/**
 * Each SetterState starts at "" rather than the screen's current value, so a read made before any
 * write gives "". observeDeliveryAddress's writes reach the screen through the matching setters.
 */
suspend fun fetchAddress(
    viewModel: AccountViewModel,
    cityStateViewModel: CityStateViewModel,
    context: Context,
    showLoading: (String) -> Unit,
    error: (String) -> Unit,
    addressID: (String) -> Unit,
    streetAddress: (String) -> Unit,
    country: (String) -> Unit,
    state: (String) -> Unit,
    districtCity: (String) -> Unit,
    pinCode: (String) -> Unit,
    phoneNumber: (String) -> Unit,
    alternativePhoneNumber: (String) -> Unit
) = observeDeliveryAddress(
    viewModel, cityStateViewModel, context, SetterState("", showLoading), SetterState("", error),
    SetterState("", addressID), SetterState("", streetAddress), SetterState("", country), SetterState("", state),
    SetterState("", districtCity), SetterState("", pinCode), SetterState("", phoneNumber), SetterState("", alternativePhoneNumber)
)

/**
 * countryDetail starts at null and the other holders at "". Writes made by observeCountryDetail
 * reach the screen through the given setters.
 */
suspend fun fetchCountryDetail(
    viewModel: CityStateViewModel,
    showLoading: (String) -> Unit,
    error: (String) -> Unit,
    countryDetail: (CountryDetail?) -> Unit,
    countryStateCode: (String) -> Unit
) = observeCountryDetail(
    viewModel, SetterState("", showLoading), SetterState("", error), SetterState(null, countryDetail), SetterState("", countryStateCode)
)

/**
 * showBottomSheet starts as false. This function and the state and city versions below differ only
 * in the collector they call.
 */
suspend fun fetchCountryOptions(
    viewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: (String) -> Unit,
    error: (String) -> Unit,
    selectionType: (String) -> Unit,
    showBottomSheet: (Boolean) -> Unit
) = collectCountries(
    viewModel, searchViewModel, SetterState("", showLoading), SetterState("", error), SetterState("", selectionType), SetterState(false, showBottomSheet)
)

/**
 * Same wiring as fetchCountryOptions, with collectStates doing the work.
 */
suspend fun fetchStateOptions(
    viewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: (String) -> Unit,
    error: (String) -> Unit,
    selectionType: (String) -> Unit,
    showBottomSheet: (Boolean) -> Unit
) = collectStates(
    viewModel, searchViewModel, SetterState("", showLoading), SetterState("", error), SetterState("", selectionType), SetterState(false, showBottomSheet)
)

/**
 * Same wiring again, with collectCities doing the work.
 */
suspend fun fetchCityOptions(
    viewModel: CityStateViewModel,
    searchViewModel: SearchViewModel,
    showLoading: (String) -> Unit,
    error: (String) -> Unit,
    selectionType: (String) -> Unit,
    showBottomSheet: (Boolean) -> Unit
) = collectCities(
    viewModel, searchViewModel, SetterState("", showLoading), SetterState("", error), SetterState("", selectionType), SetterState(false, showBottomSheet)
)

/** The first kit's address: the answer names the next onboarding step. */
suspend fun submitDeliveryDetails(
    viewModel: DeliveryDetailViewModel,
    navController: NavController?,
    context: Context,
    showLoading: (String) -> Unit,
    error: (String) -> Unit
) = SubmitKitCollector(viewModel, navController, context, SetterState("", showLoading), SetterState("", error)).collect()

/** A next kit's order. */
suspend fun fetchDeliveryStatus(
    viewModel: DeliveryDetailViewModel,
    navController: NavController?,
    showLoading: (String) -> Unit,
    error: (String) -> Unit
) = SecondKitCollector(viewModel, navController, SetterState("", showLoading), SetterState("", error)).collect()

/** The logout of the screen's menu. */
suspend fun fetchAccountOptions(
    viewModel: AccountViewModel,
    navController: NavController?,
    showLoading: (String) -> Unit
) = LogoutCollector(viewModel, navController, SetterState("", showLoading)).collect()

/** The Continue button: the form's current values go to SubmitDetailAction. */
fun submitAddress(
    isSecondKit: Boolean,
    allSelectedToys: List<Toy>?,
    viewModel: DeliveryDetailViewModel,
    addressID: String,
    districtCity: String,
    countryDetail: CountryDetail?,
    country: String,
    state: String,
    stateCountryCode: String,
    pinCode: String,
    phoneNumber: String,
    alternativePhoneNumber: String,
    instagramHandle: String,
    streetAddress: String
) = SubmitDetailAction(
    isSecondKit, allSelectedToys, viewModel, mutableStateOf(addressID), mutableStateOf(districtCity),
    mutableStateOf(country), mutableStateOf(countryDetail), mutableStateOf(phoneNumber), mutableStateOf(alternativePhoneNumber),
    mutableStateOf(pinCode), mutableStateOf(state), mutableStateOf(streetAddress), mutableStateOf(instagramHandle),
    mutableStateOf(stateCountryCode)
)()

/**
 * A null keyboardController skips only the hide step; focus is cleared in every case.
 */
internal fun clearFocusAndHideKeyboard(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
    focusManager.clearFocus()
    keyboardController?.hide()
}

/** The country list's answers, handed to handleCountryListResponse. */
internal fun countryResultHandler(
    searchViewModel: SearchViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    selectionType: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
): suspend (ApiResponseWrapper<*>) -> Unit = {
    handleCountryListResponse(it, searchViewModel, showLoading, error, selectionType, showBottomSheet)
}

/**
 * These reads return the held value as is: an empty field reads as "", and only readCountryDetail
 * can return null.
 */
internal fun readStateCountryCode(state: MutableState<String>): String = state.value
internal fun readCityStateCode(state: MutableState<String>): String = state.value
internal fun readSelectionType(state: MutableState<String>): String = state.value
internal fun readAddressId(state: MutableState<String>): String = state.value
internal fun readCity(state: MutableState<String>): String = state.value
internal fun readCountry(state: MutableState<String>): String = state.value
internal fun readCountryDetail(state: MutableState<CountryDetail?>): CountryDetail? = state.value
internal fun readPhoneNumber(state: MutableState<String>): String = state.value
internal fun readAlternativePhoneNumber(state: MutableState<String>): String = state.value
internal fun readPineCode(state: MutableState<String>): String = state.value
internal fun readState(state: MutableState<String>): String = state.value
internal fun readStreetAddress(state: MutableState<String>): String = state.value
internal fun readInstaGramHandleText(state: MutableState<String>): String = state.value

/**
 * Writes replace the held value without checks, and empty strings and null are stored as given.
 */
internal fun writeShowBottomSheet(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun writeCountry(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeStateCountryCode(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeState(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeCity(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeCityStateCode(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeCountryDetail(state: MutableState<CountryDetail?>, value: CountryDetail?) {
    state.value = value
}

internal fun writeInstaGramHandleText(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun writeInstaGramHandleTextFocused(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
