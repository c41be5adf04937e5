/*
 * Checks that a country and a state have been chosen before asking the view model for that state's
 * cities, and does nothing while the form is read-only.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

class CityFetchAction(
    private val context: Context,
    private val countryViewModel: CityStateViewModel,
    private val isEditable: MutableState<Boolean>,
    private val stateCountryCode: MutableState<String>,
    private val cityStateCode: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (isEditable.value) {
            // Country is checked before state, so with both missing only the country toast shows;
            // the city request runs only when neither check fires.
            if (checkUserInput(stateCountryCode.value)) {
                context.toastMsg("Please select your Country")
            } else if (checkUserInput(cityStateCode.value)) {
                context.toastMsg("Please select your State")
            } else {
                countryViewModel.getCity(stateCountryCode.value, cityStateCode.value)
            }
        }
    }
}
