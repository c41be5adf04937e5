/*
 * Applies an item picked from a bottom sheet to the address form state, with selectionType telling
 * what kind of item it is, then closes the sheet. Picking a country or a state clears the fields
 * that depend on it, so an old state or city never stays paired with a new parent.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.countries.city.CityItem
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

class CountrySelectionHandler(
    private val selectionType: MutableState<String>,
    private val country: MutableState<String>,
    private val stateCountryCode: MutableState<String>,
    private val state: MutableState<String>,
    private val city: MutableState<String>,
    private val cityStateCode: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // selectionType must hold the exact name of a DeliveryConstant entry or valueOf throws,
        // and item must be the matching type for that entry or the cast throws.
        when (DeliveryConstant.valueOf(selectionType.value)) {
            DeliveryConstant.Country -> {
                val selected = item as CountryListItem
                country.value = selected.name
                stateCountryCode.value = selected.iso2
                // A new country invalidates the chosen state and city
                state.value = ""
                city.value = ""
                cityStateCode.value = ""
            }
            DeliveryConstant.PhoneCode -> {
                val selected = item as CountryListItem
                // Picking a phone code only fills countryDetail and leaves the country field and
                // its codes as they were.
                countryDetail.value =
                    CountryDetail(selected.id, selected.name, selected.iso2, selected.phonecode)
            }
            DeliveryConstant.State -> {
                val selected = item as StateListItem
                state.value = selected.name
                // The state's iso2 becomes cityStateCode, which the city fetch needs along with
                // the country code.
                cityStateCode.value = selected.iso2
                city.value = ""
            }
            DeliveryConstant.City -> {
                val selected = item as CityItem
                city.value = selected.name
            }
            else -> {}
        }
        // The sheet closes for every entry, even those in the else branch that change nothing.
        showBottomSheet.value = false
    }
}
