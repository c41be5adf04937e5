/*
 * Handles a pick from the shared selection bottom sheet. The current selectionType decides which
 * list the item came from, and the item is cast to that list's type. Its fields are then written
 * into the form's state holders, and the sheet closes after every branch. selectionType must be
 * set before an item is picked, because it is read only at that moment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.countries.city.CityItem
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

internal class SelectionItemChosen(
    private val selectionType: MutableState<String>,
    private val country: MutableState<String>,
    private val stateCountryCode: MutableState<String>,
    private val state: MutableState<String>,
    private val city: MutableState<String>,
    private val cityStateCode: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The stored string is mapped to a DeliveryConstant by name. An item of the wrong type for
        // the matched branch fails at its cast with a ClassCastException.
        when (DeliveryConstant.valueOf(readSelectionType(selectionType))) {
            DeliveryConstant.Country -> {

                // A new country makes any earlier state and city invalid, so they and the state
                // code are cleared. Its iso2 becomes the code that StatesLoadClick uses to load
                // states.
                writeCountry(country, (it as CountryListItem).name)
                writeStateCountryCode(stateCountryCode, it.iso2)

                writeState(state, "")
                writeCity(city, "")
                writeCityStateCode(cityStateCode, "")
            }

            // Picking a phone code fills only countryDetail and leaves the delivery country, state
            // and city unchanged.
            DeliveryConstant.PhoneCode -> {
                (it as CountryListItem).apply {
                    writeCountryDetail(
                        countryDetail, CountryDetail(
                            id, name, iso2, phonecode
                        )
                    )

                }

            }

            DeliveryConstant.State -> {
                (it as StateListItem).apply {
                    writeState(state, name)
                    writeCityStateCode(cityStateCode, iso2)
                    // The city is cleared because it belonged to the previously chosen state.
                    writeCity(city, "")
                }
            }

            DeliveryConstant.City -> {
                (it as CityItem).apply {
                    writeCity(city, name)
                }
            }

            else -> {}
        }

        writeShowBottomSheet(
            showBottomSheet, false
        )
    }

}
