/*
 * Checks that a country and then a state have been chosen before asking the view model for that
 * state's cities. If a choice is missing, it shows a toast for the first one missing. Instances
 * are passed around as no-argument click handlers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

class CitiesLoadClick(
    private val context: Context,
    private val countryViwModel: CityStateViewModel,
    private val stateCountryCode: MutableState<String>,
    private val cityStateCode: MutableState<String>
) :
    () -> Unit {
    override fun invoke() {
        if (checkUserInput(readStateCountryCode(stateCountryCode))) {
            toastMsg(context, "Please select your Country")

        } else if (checkUserInput(readCityStateCode(cityStateCode))) {
            toastMsg(context, "Please select your State")
        } else {
            // Both codes are read again here, so the request uses the current values in the shared
            // state holders.
            countryViwModel.getCity(
                readStateCountryCode(stateCountryCode),
                readCityStateCode(cityStateCode)
            )
        }
    }

}
